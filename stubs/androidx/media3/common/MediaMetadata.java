// Stand-in for androidx.media3: the metadata a player hands to its listeners.
package androidx.media3.common;

public final class MediaMetadata {
}
