/*
 * Gives subclasses one byte-range value type. The array is kept by reference, and equality,
 * hashing and text all look only at the start..end slice. So a window on an array and a
 * whole-array buffer with the same bytes compare and hash alike.
 */
package buffer;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The bytes of array() from start up to end; buffers with the same bytes are equal. */
public abstract class AbstractBuffer implements Buffer {
    private final byte[] bytes;
    public final int start;
    public final int end;

    protected AbstractBuffer(byte[] bytes, int start, int end) {
        this.bytes = bytes;
        this.start = start;
        this.end = end;
    }

    public final byte[] array() {
        return bytes;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AbstractBuffer)) {
            return false;
        }
        AbstractBuffer buffer = (AbstractBuffer) other;
        // The range compare fails on unequal lengths before it looks at any content.
        return Arrays.equals(bytes, start, end, buffer.bytes, buffer.start, buffer.end);
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for (int i = start; i < end; i++) {
            // Bytes are signed, so 0xFF counts as -1; {1, 2} gives 31*(31+1)+2 = 994.
            hash = 31 * hash + bytes[i];
        }
        return hash;
    }

    @Override
    public String toString() {
        // Latin-1 maps each byte to one char, so the length is end - start.
        return new String(bytes, start, end - start, StandardCharsets.ISO_8859_1);
    }
}
