// Stand-in for Media3 RandomTrackSelection: selects one of the definition's tracks at random.
package androidx.media3.exoplayer.trackselection;

import java.util.Random;

public class RandomTrackSelection implements ExoTrackSelection {
    public final Definition definition;
    public final int selected;

    RandomTrackSelection(Definition definition, Random random) {
        this.definition = definition;
        // An empty track list gives -1 here; Media3's base selection rejects empty lists.
        selected = definition.tracks.length == 0 ? -1 : definition.tracks[random.nextInt(definition.tracks.length)];
    }

    public static class Factory {
        private final Random random = new Random();

        public static ExoTrackSelection createTrackSelection(Factory factory, Definition definition) {
            return new RandomTrackSelection(definition, factory.random);
        }
    }
}
