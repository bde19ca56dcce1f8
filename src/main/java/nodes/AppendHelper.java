/*
 * Appends a text node's raw text to the builder, with no escaping.
 */
package nodes;

public final class AppendHelper {
    public static void appendRepresentation(Representation representation, StringBuilder builder) {
        builder.append(representation.text);
    }
}
