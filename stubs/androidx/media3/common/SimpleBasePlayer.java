// Stand-in for androidx.media3: a player base that tells its listeners of events, tracks and metadata, and keeps its pending operations.
package androidx.media3.common;

import java.util.HashSet;
import java.util.Set;

import app.future.PendingFuture;

public class SimpleBasePlayer implements Player {
    public final Set<PendingFuture> pending = new HashSet<>();

    // An operation that has finished is no longer waited for.
    public static void removePending(SimpleBasePlayer player, PendingFuture future) {
        player.pending.remove(future);
    }

    public static void notifyTracksChanged(Tracks tracks, Player.Listener listener) {
        listener.onTracksChanged(tracks);
    }

    public static void notifyMediaMetadataChanged(MediaMetadata metadata, Player.Listener listener) {
        listener.onMediaMetadataChanged(metadata);
    }

    public static void notifyEvents(SimpleBasePlayer player, Player.Listener listener, FlagSet events) {
        listener.onEvents(player, events);
    }
}
