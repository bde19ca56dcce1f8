package hooks;

import markup.MarkupNode;

/** Told of each node of a markup walk, on the way down and on the way back up. */
public interface Hook {
    void enter(MarkupNode node, int depth);

    void exit(MarkupNode node, int depth);
}
