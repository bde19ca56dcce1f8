package markup;

import java.io.IOException;

import nodes.Node;

/** A node of a markup tree that writes itself as HTML. */
public abstract class MarkupNode extends Node {
    public abstract String nodeName();

    public abstract void writeOpening(Appendable out, int depth, OutputOptions options) throws IOException;

    public abstract void writeClosing(Appendable out, int depth, OutputOptions options) throws IOException;
}
