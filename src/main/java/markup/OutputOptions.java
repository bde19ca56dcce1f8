package markup;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;

/** How markup is written: the charset its text must fit in. */
public final class OutputOptions {
    public Charset charset = StandardCharsets.UTF_8;
    CharsetEncoder encoder;

    public void prepare() {
        encoder = charset.newEncoder();
    }
}
