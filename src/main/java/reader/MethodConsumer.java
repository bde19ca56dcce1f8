/*
 * Takes one reflected Method; what it does is left to the implementer.
 */
package reader;

import java.lang.reflect.Method;

public interface MethodConsumer {
    void accept(Method value);
}
