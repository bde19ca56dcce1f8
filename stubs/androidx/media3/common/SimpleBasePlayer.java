// Stand-in for androidx.media3: a player base that tells its listeners of events, tracks and metadata, and keeps its pending operations.
package androidx.media3.common;

import java.util.HashSet;
import java.util.Set;

import app.future.PendingFuture;

public class SimpleBasePlayer implements Player {
    public final Set<PendingFuture> pending = new HashSet<>();

    // An operation that has finished is no longer waited for.
    public static void OoOoO0o0O0O0o0oO(SimpleBasePlayer player, PendingFuture future) {
        player.pending.remove(future);
    }

    public static void oOoOoO0oOo0oO0o0(Tracks tracks, Player.Listener listener) {
        listener.onTracksChanged(tracks);
    }

    public static void oOoOo0o0o0o0O0Oo(MediaMetadata metadata, Player.Listener listener) {
        listener.onMediaMetadataChanged(metadata);
    }

    public static void OoOo0Oo0OoOoO0O0(SimpleBasePlayer player, Player.Listener listener, FlagSet events) {
        listener.onEvents(player, events);
    }
}
