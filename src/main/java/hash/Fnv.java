package hash;

/**
 * 64-bit FNV-1a name hashes, the same the readers index their fields by (short ASCII names are
 * packed into the long as the parser does).
 */
public final class Fnv {
    public static long hashCode64(String name) {
        return com.alibaba.fastjson2.util.Fnv.hashCode64(name);
    }

    // Lower case, with '_' and '-' left out, as smart matching compares names.
    public static long hashCode64LowerCase(String name) {
        return com.alibaba.fastjson2.util.Fnv.hashCode64LCase(name);
    }
}
