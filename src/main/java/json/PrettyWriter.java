package json;

import com.alibaba.fastjson2.JSONWriter;

/** Indents what the given writer writes. */
public final class PrettyWriter extends JsonWriter {
    public PrettyWriter(JsonWriter writer) {
        super(writer.context, JSONWriter.ofPretty(writer.impl));
    }
}
