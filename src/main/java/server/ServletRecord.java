/*
 * A servlet entry that also carries a name fixed at construction.
 */
package server;

/** A named servlet. */
public class ServletRecord extends ServletEntry {
    public final String name;

    public ServletRecord(String name) {
        this.name = name;
    }
}
