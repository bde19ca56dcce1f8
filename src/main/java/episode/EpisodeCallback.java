/*
 * Receives an Episode through its single method, so a lambda can implement it.
 */
package episode;

import com.tornerix.android.tv.bean.Episode;

public interface EpisodeCallback {
    void onEpisodeSelected(Episode episode);
}
