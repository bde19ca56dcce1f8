/*
 * Told of a click on a Vod, and asked whether to skip one.
 */
package presenter;

import com.tornerix.android.tv.bean.Vod;

public interface GridListener {
    void onItemClick(Vod item);

    boolean shouldSkip(Vod item);
}
