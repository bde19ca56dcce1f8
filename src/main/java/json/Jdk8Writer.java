package json;

import com.alibaba.fastjson2.JSONWriter;

/** The char writer the parser picks for JVM 8. */
public final class Jdk8Writer extends JsonWriter {
    public Jdk8Writer(WriterContext context) {
        super(context, JSONWriter.of(context.impl));
    }
}
