/*
 * Wraps a fastjson2 object reader and forwards each call, passing the fastjson2 parts of this
 * package's JsonReader and ReaderContext. Readers it returns go through ReaderProvider.wrap, and
 * field readers through FieldReader.of, so a null result stays null and each fastjson2 reader maps
 * to a single cached wrapper that can be compared by identity.
 */
package reader;

import json.JsonReader;
import json.ReaderContext;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

/** Reads one type; the work is done by the fastjson2 reader it wraps (see ReaderProvider.wrap). */
public class ObjectReader {
    public final com.alibaba.fastjson2.reader.ObjectReader impl;
    final ReaderProvider provider;

    /**
     * Package-private: ReaderProvider.wrap creates instances and caches one per fastjson2 reader.
     */
    ObjectReader(ReaderProvider provider, com.alibaba.fastjson2.reader.ObjectReader impl) {
        this.provider = provider;
        this.impl = impl;
    }

    public Object readObject(JsonReader in, Type fieldType, Object fieldName, long features) {
        return impl.readObject(in.impl, fieldType, fieldName, features);
    }

    public Object readObjectDirect(JsonReader in, Type fieldType, Object fieldName, long features) {
        // Same path as readObject.
        return readObject(in, fieldType, fieldName, features);
    }

    public Object readArrayMappingObject(JsonReader in, Type fieldType, Object fieldName, long features) {
        return impl.readArrayMappingObject(in.impl, fieldType, fieldName, features);
    }

    public Object newInstance(long features) {
        return impl.createInstance(features);
    }

    public Object createFromMap(long features, Map map) {
        // fastjson2 takes the map before the features.
        return impl.createInstance(map, features);
    }

    public Object createFromCollection(Collection collection) {
        return impl.createInstance(collection);
    }

    public String getTypeKey() {
        return impl.getTypeKey();
    }

    public long getTypeKeyHash() {
        return impl.getTypeKeyHash();
    }

    public long getFeatures() {
        return impl.getFeatures();
    }

    public Class getObjectClass() {
        return impl.getObjectClass();
    }

    public ObjectReader autoType(ReaderContext context, long typeHash) {
        // Resolves the subtype by hash under the context's settings, then wraps it with this
        // reader's provider.
        return provider.wrap(impl.autoType(context.impl, typeHash));
    }

    public ObjectReader findAutoType(ReaderProvider provider, long typeHash) {
        // The given provider does both the lookup and the wrapping, not this reader's own
        // provider, so the result is cached in that provider.
        return provider.wrap(impl.autoType(provider.impl, typeHash));
    }

    public FieldReader getFieldReader(long nameHash) {
        // nameHash is the fastjson2 hash of the field name, so it must be computed the way
        // fastjson2 does.
        return FieldReader.of(provider, impl.getFieldReader(nameHash));
    }

    public FieldReader getFieldReaderLowerCase(long nameHash) {
        // Matches on the hash of the lower-cased name, so names that differ only in case find the
        // same field.
        return FieldReader.of(provider, impl.getFieldReaderLCase(nameHash));
    }

    public FieldReader getFieldReaderByName(String name) {
        return FieldReader.of(provider, impl.getFieldReader(name));
    }

    public void acceptExtra(Object object, String name, Object value) {
        // Passes a property with no matching field on to fastjson2's extra handling for this
        // object.
        impl.acceptExtra(object, name, value);
    }

    public Function getBuildFunction() {
        return impl.getBuildFunction();
    }
}
