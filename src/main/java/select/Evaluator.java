package select;

import nodes.Element;

/** Tests an element found under root. */
public interface Evaluator {
    boolean matches(Element root, Element element);
}
