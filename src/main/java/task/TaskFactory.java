/*
 * A callback that reports whether a string counts as a valid URI.
 */
package task;

public interface TaskFactory {
    boolean isValidUri(String s);
}
