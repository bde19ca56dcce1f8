/*
 * An untyped function from one Object value to another.
 */
package reader;

public interface ObjectFunction {
    Object apply(Object value);
}
