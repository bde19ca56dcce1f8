package buffer;

/** The first length bytes of an array. */
public class ByteArrayBuffer extends AbstractBuffer {
    public ByteArrayBuffer(byte[] bytes, int length) {
        super(bytes, 0, length);
    }
}
