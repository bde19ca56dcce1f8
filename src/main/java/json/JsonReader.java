/*
 * Wraps a fastjson2 JSONReader and passes almost every call straight to it. ch is refreshed from
 * the parser's current character only in the constructor and in readObject. readObject also copies
 * the parser's resolveTasks field by reflection, so that after an object is read the references
 * can be handled with handleResolveTasks on the root.
 */
package json;

import com.alibaba.fastjson2.JSONReader;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** Reads JSON text through the fastjson2 parser; ch is the character after the last value read. */
public class JsonReader implements AutoCloseable {
    /**
     * Looked up once, when the class loads. If JSONReader has no declared field named
     * resolveTasks, loading this class fails with ExceptionInInitializerError.
     */
    private static final Field TASKS;

    static {
        try {
            TASKS = JSONReader.class.getDeclaredField("resolveTasks");
            // setAccessible lets get read the field even when it is not public.
            TASKS.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final ReaderContext context;
    public final JSONReader impl;
    public char ch;
    // The "$ref" references met while reading, or null.
    public List resolveTasks;

    protected JsonReader(ReaderContext context, JSONReader impl) {
        this.context = context;
        this.impl = impl;
        ch = impl.current();
    }

    public static JsonReader of(String text) {
        // Each call creates a new ReaderContext over the shared ReaderProvider.
        ReaderContext context = new ReaderContext(JsonFactory.getReaderProvider());
        return new JsonReader(context, JSONReader.of(text, context.impl));
    }

    public void readObject(long features, Map object) {
        impl.read(object, features);
        // ch is updated after the read so that it names the character following the object just
        // read.
        ch = impl.current();
        try {
            // Read after the object so the list holds what the parser gathered for it; it is
            // whatever the parser holds, possibly null.
            resolveTasks = (List) TASKS.get(impl);
        } catch (IllegalAccessException e) {
            // The checked reflection error is rethrown unchecked as JsonException, keeping its
            // message and cause.
            throw new JsonException(e.getMessage(), e);
        }
    }

    public void handleResolveTasks(Object root) {
        impl.handleResolveTasks(root);
    }

    public boolean nextIfNull() {
        return impl.nextIfNull();
    }

    public String info(String message) {
        return impl.info(message);
    }

    public boolean isArrayStart() {
        return impl.isArray();
    }

    public boolean supportsBeanArray() {
        return impl.isSupportBeanArray();
    }

    public boolean supportsSmartMatch(long features) {
        return impl.isSupportSmartMatch(features);
    }

    public boolean nextIfObjectStart() {
        return impl.nextIfObjectStart();
    }

    public boolean nextIfObjectEnd() {
        return impl.nextIfObjectEnd();
    }

    public long readFieldNameHashCode() {
        return impl.readFieldNameHashCode();
    }

    public long readTypeHashCode() {
        return impl.readTypeHashCode();
    }

    public long nameHashLowerCase() {
        return impl.getNameHashCodeLCase();
    }

    public String getString() {
        return impl.getString();
    }

    public void skipValue() {
        impl.skipValue();
    }

    @Override
    public void close() {
        impl.close();
    }
}
