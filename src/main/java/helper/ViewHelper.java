package helper;

public final class ViewHelper {
    public static final int DEFAULT = 0;
}
