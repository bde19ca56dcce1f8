/*
 * A JsonWriter over fastjson2's char-based writer, set up from the context.
 */
package json;

import com.alibaba.fastjson2.JSONWriter;

public final class Utf16Writer extends JsonWriter {
    public Utf16Writer(WriterContext context) {
        super(context, JSONWriter.of(context.impl));
    }
}
