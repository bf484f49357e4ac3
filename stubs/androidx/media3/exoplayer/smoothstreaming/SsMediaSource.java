// Stand-in for Media3 SsMediaSource: counts its manifest refreshes.
package androidx.media3.exoplayer.smoothstreaming;

public class SsMediaSource {
    public int manifestLoads;

    public static void a(SsMediaSource source) {
        source.manifestLoads++;
    }
}
