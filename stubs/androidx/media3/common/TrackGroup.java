// Stand-in for androidx.media3: a group of tracks of one kind.
package androidx.media3.common;

public final class TrackGroup {
    public final int length;

    public TrackGroup(int length) {
        this.length = length;
    }
}
