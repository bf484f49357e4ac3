// Stand-in for Media3 Player: its Listener receives the events SimpleBasePlayer delivers.
package androidx.media3.common;

public interface Player {
    interface Listener {
        default void onEvents(Player player, FlagSet events) {
        }

        default void onTracksChanged(Tracks tracks) {
        }

        default void onMediaMetadataChanged(MediaMetadata metadata) {
        }
    }
}
