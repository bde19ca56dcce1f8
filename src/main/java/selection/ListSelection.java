/*
 * Exposes a list and a single item through two getters.
 */
package selection;

import java.util.List;

public interface ListSelection {
    List<?> getList();

    Object getItem();
}
