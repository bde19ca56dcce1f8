package reader;

/** A reader of a type that names its subtypes; a type key is looked up among them first. */
public final class SubtypeReader extends ObjectReader {
    SubtypeReader(ReaderProvider provider, com.alibaba.fastjson2.reader.ObjectReader impl) {
        super(provider, impl);
    }
}
