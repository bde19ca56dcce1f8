package buffer;

/** A window on part of another array. */
public final class ViewBuffer extends AbstractBuffer {
    public ViewBuffer(byte[] bytes, int start, int end) {
        super(bytes, start, end);
    }
}
