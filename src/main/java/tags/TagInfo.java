package tags;

/** A tag's name and whether it starts a block of its own. */
public final class TagInfo {
    public final String name;
    public final boolean block;

    public TagInfo(String name, boolean block) {
        this.name = name;
        this.block = block;
    }
}
