/*
 * A JsonReader that decodes its InputStream as UTF-16 and builds the parser from the context's
 * settings.
 */
package json;

import com.alibaba.fastjson2.JSONReader;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class JsonReaderUtf16 extends JsonReader {
    public JsonReaderUtf16(ReaderContext context, InputStream stream) {
        super(context, JSONReader.of(stream, StandardCharsets.UTF_16, context.impl));
    }
}
