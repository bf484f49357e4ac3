// Stand-in for Media3 SimpleBasePlayer: delivers events to a listener.
package androidx.media3.common;

public abstract class SimpleBasePlayer implements Player {
    public static void Y(SimpleBasePlayer player, Player.Listener listener, FlagSet flags) {
        listener.onEvents(player, flags);
    }

    public static void h0(Tracks tracks, Player.Listener listener) {
        listener.onTracksChanged(tracks);
    }

    public static void f0(MediaMetadata metadata, Player.Listener listener) {
        listener.onMediaMetadataChanged(metadata);
    }
}
