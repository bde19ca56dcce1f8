/*
 * A JsonWriter over fastjson2's UTF-8 byte writer, set up from the context.
 */
package json;

import com.alibaba.fastjson2.JSONWriter;

public final class Utf8Writer extends JsonWriter {
    public Utf8Writer(WriterContext context) {
        super(context, JSONWriter.ofUTF8(context.impl));
    }
}
