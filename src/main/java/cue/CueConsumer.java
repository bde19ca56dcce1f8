/*
 * Receives text cues, each batch with its timing, through one callback.
 */
package cue;

import androidx.media3.extractor.text.CuesWithTiming;

public interface CueConsumer {
    void onCues(CuesWithTiming cues);
}
