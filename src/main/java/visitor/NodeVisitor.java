package visitor;

import nodes.Representation;

/** Told of each text node of a walk, on the way down and on the way back up. */
public interface NodeVisitor {
    void appendRepresentation(Representation node, int depth);

    void onEventIgnored(Representation node, int depth);
}
