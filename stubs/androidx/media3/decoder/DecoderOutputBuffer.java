// Stand-in for androidx.media3: a decoder's output buffer, given back to its owner when used.
package androidx.media3.decoder;

public abstract class DecoderOutputBuffer {
    public interface Owner<S extends DecoderOutputBuffer> {
        void releaseOutputBuffer(S buffer);
    }
}
