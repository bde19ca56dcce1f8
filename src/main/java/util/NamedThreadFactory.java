package util;

public final class NamedThreadFactory {
    // Refuses a null value for the named parameter.
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
