/*
 * An element writes a bare tag pair, <name> and </name>, with no attributes, and ignores depth and
 * options. appendText joins text nodes into one builder, with whitespace collapsed across calls.
 */
package markup;

import java.io.IOException;

import tags.TagInfo;

public class MarkupElement extends MarkupNode {
    public final TagInfo tag;

    public MarkupElement(TagInfo tag) {
        this.tag = tag;
    }

    @Override
    public String nodeName() {
        return tag.name;
    }

    @Override
    public void writeOpening(Appendable out, int depth, OutputOptions options) throws IOException {
        out.append('<').append(tag.name).append('>');
    }

    @Override
    public void writeClosing(Appendable out, int depth, OutputOptions options) throws IOException {
        out.append("</").append(tag.name).append('>');
    }

    // Appends the node's text with each run of whitespace as one space, none at the start.
    public static void appendText(StringBuilder out, MarkupText node) {
        // An empty builder, or one that already ends in a space, counts as just after a space, so
        // leading whitespace is dropped: "a " then " b" gives "a b".
        boolean space = out.length() == 0 || MarkupText.endsWithSpace(out);
        for (int i = 0; i < node.text.length(); i++) {
            char c = node.text.charAt(i);
            if (!Character.isWhitespace(c)) {
                out.append(c);
                space = false;
            } else if (!space) {
                out.append(' ');
                space = true;
            }
        }
    }
}
