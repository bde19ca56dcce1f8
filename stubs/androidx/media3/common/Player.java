// Stand-in for androidx.media3: the player and the listener it tells of events, tracks and metadata.
package androidx.media3.common;

public interface Player {
    interface Listener {
        default void onEvents(Player player, FlagSet events) {}

        default void onTracksChanged(Tracks tracks) {}

        default void onMediaMetadataChanged(MediaMetadata metadata) {}
    }
}
