// Stand-in for androidx.media3: lists the tracks of a group that a renderer handles.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

import java.util.ArrayList;
import java.util.List;

public final class DefaultTrackSelector {
    public static final class Parameters {
    }

    public static final class TrackInfo {
        public final int rendererIndex;
        public final TrackGroup group;
        public final int trackIndex;

        TrackInfo(int rendererIndex, TrackGroup group, int trackIndex) {
            this.rendererIndex = rendererIndex;
            this.group = group;
            this.trackIndex = trackIndex;
        }

        public interface Factory<T> {
            List<T> create(int rendererIndex, TrackGroup group, int[] formatSupport);
        }
    }

    // One entry per track whose format the renderer handles (support 4).
    public static List<TrackInfo> getTrackInfos(Parameters parameters, int rendererIndex, TrackGroup group, int[] formatSupport) {
        List<TrackInfo> list = new ArrayList<>();
        for (int i = 0; i < group.length; i++) if (formatSupport[i] == 4) list.add(new TrackInfo(rendererIndex, group, i));
        return list;
    }
}
