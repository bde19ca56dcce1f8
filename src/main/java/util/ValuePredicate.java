/*
 * A single-method test of whether an object meets some condition.
 */
package util;

public interface ValuePredicate {
    boolean test(Object value);
}
