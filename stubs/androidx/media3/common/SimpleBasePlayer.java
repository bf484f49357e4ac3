// Stand-in for Media3 SimpleBasePlayer: delivers events to a listener.
package androidx.media3.common;

public abstract class SimpleBasePlayer implements Player {
    public static void notifyEvents(SimpleBasePlayer player, Player.Listener listener, FlagSet flags) {
        listener.onEvents(player, flags);
    }

    public static void notifyTracksChanged(Tracks tracks, Player.Listener listener) {
        listener.onTracksChanged(tracks);
    }

    public static void notifyMediaMetadataChanged(MediaMetadata metadata, Player.Listener listener) {
        listener.onMediaMetadataChanged(metadata);
    }
}
