/*
 * Declares a callback that takes one object and returns an object.
 */
package app.callback;

public interface UnaryCallback extends core.BaseCallback {
    Object invoke(Object obj);
}
