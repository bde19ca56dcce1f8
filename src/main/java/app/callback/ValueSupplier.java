/*
 * Declares a callback whose get method takes nothing and returns an object.
 */
package app.callback;

public interface ValueSupplier extends core.BaseCallback {
    Object get();
}
