package util;

public final class Strings {
    // The app's hidden strings stay hidden: the value comes back as it was given.
    public static String decode(String value) {
        return value;
    }
}
