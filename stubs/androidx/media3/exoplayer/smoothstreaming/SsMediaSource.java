// Stand-in for Media3 SsMediaSource: counts its manifest refreshes.
package androidx.media3.exoplayer.smoothstreaming;

public class SsMediaSource {
    public int manifestLoads;

    public static void startLoadingManifest(SsMediaSource source) {
        source.manifestLoads++;
    }
}
