// Stand-in for androidx.media3: the AV1 decoder, which takes released buffers back into its free pool.
package androidx.media3.decoder.av1;

import androidx.media3.decoder.VideoDecoderOutputBuffer;

import java.util.ArrayList;
import java.util.List;

public final class Gav1Decoder {
    public final List<VideoDecoderOutputBuffer> free = new ArrayList<>();

    public void releaseOutputBuffer(VideoDecoderOutputBuffer buffer) {
        free.add(buffer);
    }
}
