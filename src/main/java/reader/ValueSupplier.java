/*
 * Gives an Object on each call, taking no arguments.
 */
package reader;

public interface ValueSupplier {
    Object get();
}
