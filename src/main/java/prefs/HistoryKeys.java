/*
 * Collects history record keys into a new list.
 */
package prefs;

import com.tornerix.android.tv.bean.History;

import java.util.ArrayList;
import java.util.List;

public final class HistoryKeys {

    /**
     * The keys of every stored history record.
     */
    public static List<String> keys() {
        List<String> keys = new ArrayList<>();
        // Follows the iteration order of History.get(); equal keys are not merged.
        for (History item : History.get()) keys.add(item.key);
        return keys;
    }
}
