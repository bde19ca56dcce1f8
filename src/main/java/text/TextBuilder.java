/*
 * Wraps a string in a new mutable StringBuilder seeded with it.
 */
package text;

public final class TextBuilder {
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
