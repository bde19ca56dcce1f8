/*
 * Creates one WriterProvider and one ReaderProvider when the class loads. The writer provider is a
 * public field, and the reader provider is reached through getReaderProvider.
 */
package json;

import reader.ReaderProvider;

/** The shared reader and writer providers. */
public final class JsonFactory {
    public static final WriterProvider writerProvider = new WriterProvider();
    private static final ReaderProvider readerProvider = new ReaderProvider();

    public static ReaderProvider getReaderProvider() {
        return readerProvider;
    }
}
