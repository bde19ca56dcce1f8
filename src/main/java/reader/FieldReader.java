/*
 * Wraps one fastjson2 field reader and copies its class, type and format at construction. Reads
 * and sets are forwarded to it, and nested readers come back through the provider's wrap, so they
 * are cached.
 */
package reader;

import json.JsonReader;

import java.lang.reflect.Type;

/** Reads and sets one field. */
public final class FieldReader {
    public final com.alibaba.fastjson2.reader.FieldReader impl;
    public final Class fieldClass;
    public final Type fieldType;
    public final String format;
    private final ReaderProvider provider;

    private FieldReader(ReaderProvider provider, com.alibaba.fastjson2.reader.FieldReader impl) {
        this.provider = provider;
        this.impl = impl;
        fieldClass = impl.fieldClass;
        fieldType = impl.fieldType;
        format = impl.format;
    }

    static FieldReader of(ReaderProvider provider, com.alibaba.fastjson2.reader.FieldReader impl) {
        // A missing fastjson2 reader gives null, so a field-lookup miss in ObjectReader stays
        // null.
        return impl == null ? null : new FieldReader(provider, impl);
    }

    public void readFieldValue(JsonReader in, Object object) {
        impl.readFieldValue(in.impl, object);
    }

    public void setValue(Object object, Object value) {
        // fastjson2's accept stores the value into that field of the object.
        impl.accept(object, value);
    }

    public ObjectReader getObjectReader(JsonReader in) {
        return provider.wrap(impl.getObjectReader(in.impl));
    }
}
