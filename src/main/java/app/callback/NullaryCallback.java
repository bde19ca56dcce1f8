/*
 * Declares a callback that takes no arguments and returns an object.
 */
package app.callback;

public interface NullaryCallback extends core.BaseCallback {
    Object invoke();
}
