package buffer;

/** A run of bytes. */
public interface Buffer {
}
