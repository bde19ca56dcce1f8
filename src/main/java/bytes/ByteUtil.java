/*
 * writeLong fills from the last byte backwards, each byte taking the low eight bits before the
 * value shifts.
 */
package bytes;

public final class ByteUtil {
    // Writes value big-endian into bytes[offset..offset+7].
    public static void writeLong(byte[] bytes, int offset, long value) {
        for (int i = 7; i >= 0; i--) {
            bytes[offset + i] = (byte) value;
            value >>>= 8;
        }
    }
}
