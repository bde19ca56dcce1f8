package text;

/**
 * The text direction used when the text shows none.
 */
public final class DirectionHolder {
    public static final DirectionHolder DEFAULT = new DirectionHolder();
}
