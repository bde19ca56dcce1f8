/*
 * Wraps a fastjson2 reader context built on the provider's reader provider, so every lookup made
 * through it shares that provider's readers.
 */
package json;

import com.alibaba.fastjson2.JSONReader;

import reader.ObjectReader;
import reader.ReaderProvider;

/** Settings of one read; nested objects and arrays come out as JsonObject and JsonArray. */
public final class ReaderContext {
    public final JSONReader.Context impl;
    public final ReaderProvider provider;
    public final long features;

    public ReaderContext(ReaderProvider provider) {
        this.provider = provider;
        impl = new JSONReader.Context(provider.impl);
        impl.setObjectSupplier(JsonObject::new);
        impl.setArraySupplier(JsonArray::new);
        // A one-time copy taken after the suppliers are set; later changes to impl's features do
        // not reach this field.
        features = impl.getFeatures();
    }

    public ObjectReader getReaderAutoType(Class expectClass, String typeName) {
        // fastjson2 takes the type name before the expected class; a null reader stays null, since
        // wrap returns null for null.
        return provider.wrap(impl.getObjectReaderAutoType(typeName, expectClass));
    }
}
