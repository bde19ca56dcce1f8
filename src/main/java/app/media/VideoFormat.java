/*
 * Reads frame rate, width and height from a parameter map into fields, and checks the quality
 * value against the video-quality parser. A combined size string is preferred over separate width
 * and height entries.
 */
package app.media;

import engine.LiveSearchHolder;

import app.params.MediaParams;

public class VideoFormat extends ResourceWeakReference {
    public final int frameRate;

    public final Integer height;
    public final Integer width;

    public VideoFormat(MediaParams params, boolean flag) {
        super(params);
        this.frameRate = params.getInteger("fps");
        params.getString("qualityLabel");
        if (params.containsKey("size")) {
            // A size such as "1280x720" yields width 1280 and height 720, with the part before the
            // x taken as the width.
            String[] dimensions = params.getString("size").split("x");
            this.width = Integer.parseInt(dimensions[0]);
            this.height = Integer.parseInt(dimensions[1]);
        } else {
            this.width = params.getInteger("width");
            this.height = params.getInteger("height");
        }
    
        if (params.containsKey("quality")) {
            // An unrecognized quality raises IllegalArgumentException, which is swallowed so
            // construction still completes.
            try {
                LiveSearchHolder.parseVideoQuality(params.getString("quality"));
            } catch (IllegalArgumentException unused) {
            }
        }
    }
}
