// Stand-in for androidx.media3: a selection of tracks of one group, and its definition.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

public class ExoTrackSelection {
    public final TrackGroup group;
    public final int[] tracks;

    public ExoTrackSelection(TrackGroup group, int[] tracks) {
        this.group = group;
        this.tracks = tracks;
    }

    public static final class Definition {
        public final TrackGroup group;
        public final int[] tracks;

        public Definition(TrackGroup group, int[] tracks) {
            this.group = group;
            this.tracks = tracks;
        }
    }
}
