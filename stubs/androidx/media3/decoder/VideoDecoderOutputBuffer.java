// Stand-in for androidx.media3: a video frame buffer of a decoder.
package androidx.media3.decoder;

public class VideoDecoderOutputBuffer extends DecoderOutputBuffer {
}
