// Stand-in for androidx.media3: the set of events a player hands to its listeners at once.
package androidx.media3.common;

public final class FlagSet {
}
