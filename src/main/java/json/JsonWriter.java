/*
 * A base for JSON writers. Each subclass supplies the fastjson2 JSONWriter, and every method here
 * hands off to it. The context is kept on the writer, so a wrapping writer such as PrettyWriter
 * can reuse it.
 */
package json;

import com.alibaba.fastjson2.JSONWriter;

/** Writes JSON through the fastjson2 writer; toString gives the text written. */
public abstract class JsonWriter implements AutoCloseable {
    public final WriterContext context;
    public final JSONWriter impl;

    /**
     * Protected, so only subclasses decide which kind of JSONWriter backs the writer.
     */
    protected JsonWriter(WriterContext context, JSONWriter impl) {
        this.context = context;
        this.impl = impl;
    }

    public void writeNull() {
        impl.writeNull();
    }

    public void setRootObject(Object object) {
        impl.setRootObject(object);
    }

    public void write(JsonObject object) {
        impl.write(object);
    }

    @Override
    public String toString() {
        return impl.toString();
    }

    @Override
    public void close() {
        impl.close();
    }
}
