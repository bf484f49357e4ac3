// Stand-in for Media3 ExoTrackSelection and its Definition.
package androidx.media3.exoplayer.trackselection;

public interface ExoTrackSelection {
    final class Definition {
        public final Object group;
        public final int[] tracks;
        public final int type;

        public Definition(Object group, int[] tracks, int type) {
            this.group = group;
            this.tracks = tracks;
            this.type = type;
        }
    }
}
