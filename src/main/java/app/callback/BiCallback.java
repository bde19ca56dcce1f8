/*
 * Declares a callback that takes two objects and returns an object.
 */
package app.callback;

public interface BiCallback extends core.BaseCallback {
    Object invoke(Object obj, Object obj2);
}
