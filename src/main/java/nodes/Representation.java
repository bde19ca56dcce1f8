/*
 * A tree node that holds text fixed at construction.
 */
package nodes;

/** A text node. */
public class Representation extends Node {
    public final String text;

    public Representation(String text) {
        this.text = text;
    }
}
