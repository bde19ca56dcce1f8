/*
 * Extends the video format record by reading sample rate, bitrate and audio quality from the same
 * parameter map, though none of these values are stored.
 */
package app.media;

import engine.LiveSearchHolder;

import app.params.MediaParams;

public final class AudioStreamFormat extends VideoFormat {
    public AudioStreamFormat(MediaParams params, boolean flag) {
        super(params, flag);

        params.getInteger("audioSampleRate");
        params.getInteger("averageBitrate");
        if(params.containsKey("audioQuality")) {
            // Splitting on underscores and taking the last piece means a quality with no
            // underscore is used unchanged.
            String[] parts = params.getString("audioQuality").split("_");
            String lastPart = parts[parts.length - 1];
            String quality = lastPart.toLowerCase();
            try {
                LiveSearchHolder.parseAudioQuality(quality);
            }
            catch(IllegalArgumentException e) {
            }
        }
    }
}
