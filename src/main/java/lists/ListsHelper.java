/*
 * zipWith only forwards to the inherited partition with the same arguments.
 */
package lists;

import java.util.List;

public class ListsHelper extends ListUtils {
    public static List zipWith(List list, int size) {
        return partition(list, size);
    }
}
