package reader;

import com.alibaba.fastjson2.JSONFactory;
import com.alibaba.fastjson2.annotation.JSONType;
import com.alibaba.fastjson2.reader.ObjectReaderProvider;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/** Finds the reader of a type; one ObjectReader per fastjson2 reader, so readers compare by identity. */
public final class ReaderProvider {
    public final ObjectReaderProvider impl = JSONFactory.getDefaultObjectReaderProvider();
    private final Map<com.alibaba.fastjson2.reader.ObjectReader, ObjectReader> readers = new ConcurrentHashMap<>();

    public ObjectReader wrap(com.alibaba.fastjson2.reader.ObjectReader reader) {
        if (reader == null) {
            return null;
        }
        return readers.computeIfAbsent(reader, r -> {
            Class type = r.getObjectClass();
            JSONType annotation = type == null ? null : (JSONType) type.getAnnotation(JSONType.class);
            return annotation != null && annotation.seeAlso().length > 0 ? new SubtypeReader(this, r) : new ObjectReader(this, r);
        });
    }

    public ObjectReader getObjectReader(Type type, boolean fieldBased) {
        return wrap(impl.getObjectReader(type, fieldBased));
    }

    // The reader of the class named typeName, or null when that name may not be loaded.
    public ObjectReader checkAutoType(String typeName, Class expectClass, long features) {
        Class type = impl.checkAutoType(typeName, expectClass, features);
        return type == null ? null : getObjectReader(type, false);
    }

    public Function getTypeConvert(Class from, Class to) {
        return impl.getTypeConvert(from, to);
    }
}
