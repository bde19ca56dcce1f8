/*
 * A tree element known only by its tag name.
 */
package nodes;

/** A tagged node. */
public class Element extends Node {
    public final String tagName;

    public Element(String tagName) {
        this.tagName = tagName;
    }
}
