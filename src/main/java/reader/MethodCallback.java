/*
 * Takes one reflected Method; the action is left to the implementer.
 */
package reader;

import java.lang.reflect.Method;

public interface MethodCallback {
    void accept(Method value);
}
