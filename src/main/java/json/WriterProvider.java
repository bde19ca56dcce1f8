/*
 * Looks up writers in fastjson2's shared default writer provider and returns them as ValueWriter
 * lambdas that unwrap the JsonWriter to its fastjson2 writer.
 */
package json;

import com.alibaba.fastjson2.JSONFactory;
import com.alibaba.fastjson2.writer.ObjectWriter;
import com.alibaba.fastjson2.writer.ObjectWriterProvider;

import java.lang.reflect.Type;

/** Finds the writer of a class. */
public final class WriterProvider {
    public final ObjectWriterProvider impl = JSONFactory.getDefaultObjectWriterProvider();

    public interface ValueWriter {
        void write(JsonWriter out, Object object, Object fieldName, Type fieldType, long features);
    }

    public ValueWriter getObjectWriter(Type type, Class clazz, boolean fieldBased) {
        // The lookup runs once per call; the returned lambda reuses this writer for every write it
        // makes.
        ObjectWriter writer = impl.getObjectWriter(type, clazz, fieldBased);
        return (out, object, fieldName, fieldType, features) -> writer.write(out.impl, object, fieldName, fieldType, features);
    }
}
