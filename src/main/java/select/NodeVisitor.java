package select;

import nodes.Node;

/** Told of each node of a walk, on the way down and on the way back up. */
public interface NodeVisitor {
    void onNodeAttached(Node node, int depth);

    void onNodeChanged(Node node, int depth);
}
