/*
 * Takes a reflected Field; what it does with it is left to the implementer.
 */
package reader;

import java.lang.reflect.Field;

public interface FieldConsumer {
    void accept(Field value);
}
