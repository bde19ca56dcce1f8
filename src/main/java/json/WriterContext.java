/*
 * Wraps a fastjson2 writer context built on the provider's writer provider; features is that
 * context's bits, read once at construction.
 */
package json;

import com.alibaba.fastjson2.JSONWriter;

/** Settings of one write. */
public final class WriterContext {
    public final JSONWriter.Context impl;
    public final WriterProvider provider;
    public final long features;

    public WriterContext(WriterProvider provider) {
        this.provider = provider;
        impl = new JSONWriter.Context(provider.impl);
        features = impl.getFeatures();
    }
}
