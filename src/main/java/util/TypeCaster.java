package util;

import com.alibaba.fastjson2.util.TypeUtils;

import reader.ReaderProvider;

public final class TypeCaster {
    // Converts a value to the given class, e.g. the string "12" to an Integer.
    public static Object cast(Object value, Class type, ReaderProvider provider) {
        return TypeUtils.cast(value, type, provider.impl);
    }
}
