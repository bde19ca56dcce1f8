package json;

import com.alibaba.fastjson2.JSONWriter;

/** Binary JSON: one tag byte per value (STR_ASCII 73 + length, STR_UTF8 122, STR_UTF16LE 124, NULL -81, ...). */
public final class BinaryWriter extends JsonWriter {
    public BinaryWriter(WriterContext context) {
        super(context, JSONWriter.ofJSONB(context.impl));
    }

    public void writeString(String value) {
        impl.writeString(value);
    }

    public byte[] getBytes() {
        return impl.getBytes();
    }
}
