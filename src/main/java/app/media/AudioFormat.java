/*
 * Builds an audio format record from a parameter map: it keeps the sample rate and passes the
 * quality string through the audio-quality parser, ignoring any parse failure.
 */
package app.media;

import engine.LiveSearchHolder;

import app.params.MediaParams;

public final class AudioFormat extends ResourceWeakReference {
    public final Integer audioSampleRate;

    public AudioFormat(MediaParams params, boolean flag) {
        super(params);
        this.audioSampleRate = params.getInteger("audioSampleRate");
        params.getInteger("averageBitrate");
        if (params.containsKey("audioQuality")) {
            String[] parts = params.getString("audioQuality").split("_");
            // Only the text after the last underscore is parsed, and a value with no underscore is
            // parsed whole.
            String lastPart = parts[parts.length - 1];
            try {
                LiveSearchHolder.parseAudioQuality(lastPart.toLowerCase());
            } catch (IllegalArgumentException ignored) {
            }
        }
    }
}
