package lists;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    // The list in chunks of size items, the last one shorter.
    public static <T> List<List<T>> partition(List<T> list, int size) {
        List<List<T>> chunks = new ArrayList<>();
        for (int i = 0; i < list.size(); i += size) chunks.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        return chunks;
    }
}
