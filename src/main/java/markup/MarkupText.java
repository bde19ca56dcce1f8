/*
 * A text node: its opening writes the escaped text, and its closing writes nothing. endsWithSpace
 * is the check that appendText uses to carry whitespace collapsing from one node to the next.
 */
package markup;

import java.io.IOException;

public class MarkupText extends MarkupNode {
    public final String text;

    public MarkupText(String text) {
        this.text = text;
    }

    @Override
    public String nodeName() {
        return "#text";
    }

    // The text with &, < and > escaped, and characters the charset lacks as numeric references.
    @Override
    public void writeOpening(Appendable out, int depth, OutputOptions options) throws IOException {
        for (int i = 0; i < text.length(); ) {
            // Steps by code point, so a surrogate pair is tested and written as one character,
            // with i moving on by two chars.
            int codePoint = text.codePointAt(i);
            String c = new String(Character.toChars(codePoint));
            i += c.length();
            if (c.equals("&")) {
                out.append("&amp;");
            } else if (c.equals("<")) {
                out.append("&lt;");
            } else if (c.equals(">")) {
                out.append("&gt;");
            } else if (options.encoder.canEncode(c)) {
                out.append(c);
            } else {
                // For example, code point 128512 outside the charset is written as &#128512;.
                out.append("&#").append(Integer.toString(codePoint)).append(';');
            }
        }
    }

    @Override
    public void writeClosing(Appendable out, int depth, OutputOptions options) {
    }

    public static boolean endsWithSpace(StringBuilder out) {
        // False on an empty builder, so index -1 is never read.
        return out.length() != 0 && out.charAt(out.length() - 1) == ' ';
    }
}
