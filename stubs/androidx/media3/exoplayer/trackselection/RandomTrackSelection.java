// Stand-in for androidx.media3: a track selection that picks one of its tracks at random.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

import java.util.Random;

public final class RandomTrackSelection extends ExoTrackSelection {
    public final int selectedIndex;

    public RandomTrackSelection(TrackGroup group, int[] tracks, Random random) {
        super(group, tracks);
        // Picked only once here; media3 picks again on each updateSelectedTrack, among tracks not
        // excluded.
        selectedIndex = random.nextInt(tracks.length);
    }

    public static final class Factory {
        public final Random random;

        public Factory(Random random) {
            this.random = random;
        }

        public static ExoTrackSelection createSelection(Factory factory, ExoTrackSelection.Definition definition) {
            return new RandomTrackSelection(definition.group, definition.tracks, factory.random);
        }
    }
}
