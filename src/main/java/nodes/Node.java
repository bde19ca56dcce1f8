/*
 * A tree node keeps its children in an ordered list and a link to its parent; appendChild sets
 * both sides, and remove clears both.
 */
package nodes;

import java.util.ArrayList;
import java.util.List;

/** A node of a document tree. */
public abstract class Node {
    public Node parentNode;
    private final List<Node> children = new ArrayList<>();

    public List<Node> childNodes() {
        return children;
    }

    public int childNodeSize() {
        return children.size();
    }

    public Node appendChild(Node child) {
        child.parentNode = this;
        children.add(child);
        return this;
    }

    public Node nextSibling() {
        // A root has no siblings.
        if (parentNode == null) {
            return null;
        }
        List<Node> siblings = parentNode.children;
        int index = siblings.indexOf(this) + 1;
        return index < siblings.size() ? siblings.get(index) : null;
    }

    public void remove() {
        // Needs a parent: on a root, parentNode is null and this throws NullPointerException.
        parentNode.children.remove(this);
        parentNode = null;
    }
}
