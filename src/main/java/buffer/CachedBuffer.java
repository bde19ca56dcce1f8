package buffer;

import java.nio.charset.StandardCharsets;

/** The bytes of a cached string and its index in the cache (-1 when not cached). */
public final class CachedBuffer extends ByteArrayBuffer {
    public final int index;

    public CachedBuffer(String value, int index) {
        this(value.getBytes(StandardCharsets.ISO_8859_1), index);
    }

    private CachedBuffer(byte[] bytes, int index) {
        super(bytes, bytes.length);
        this.index = index;
    }
}
