package select;

import java.util.ArrayList;

import nodes.Element;

/** Elements in the order they were found. */
public class Elements extends ArrayList<Element> {
}
