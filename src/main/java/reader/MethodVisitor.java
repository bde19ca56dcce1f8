/*
 * Takes one reflected Method; the work done is left to the implementer.
 */
package reader;

import java.lang.reflect.Method;

public interface MethodVisitor {
    void accept(Method value);
}
