package launcher;

/**
 * The texts a cast start shows: a primary and a secondary line, each with its subtext.
 */
public final class ResourceWeakReference {
    public String primaryText;
    public String primarySubtext;
    public String secondaryText;
    public String secondarySubtext;
}
