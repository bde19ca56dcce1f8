/*
 * Network callback that parses a search response body into a word list and hands it to the search
 * screen's adapter through App.post. kind picks the parser: 0 uses Hot, 1 uses SuggestTwo and any
 * other kind uses Suggest. Each posts a SwitchRunnable with an AdapterLoader, the list and a code
 * that differs per source.
 */
package app.tv.handlers;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Hot;
import com.tornerix.android.tv.bean.Suggest;
import com.tornerix.android.tv.bean.SuggestTwo;
import com.tornerix.android.tv.ui.activity.SearchActivity;

import java.io.IOException;
import java.util.List;

import app.tasks.SwitchRunnable;
import app.ui.AdapterLoader;
import app.utils.CommonHelper;

import okhttp3.Call;
import okhttp3.Response;

public final class SearchSuggestCallback extends CommonHelper {

    // Selects the word source: hot words, the second suggest source, or the default one.
    public final int kind;
    public final SearchActivity activity;

    public SearchSuggestCallback(SearchActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        switch (kind) {
            case 0: {
                List<String> list = Hot.get(response.body().string());
                // The body is always read and parsed, but hot words are posted only while the
                // adapter is still empty.
                if (activity.mAdapter.getItemCount() <= 0) {
                    App.post(new SwitchRunnable(new AdapterLoader(activity), list, 16));
                }
                return;
            }
            case 1:
                // If the keyword is empty or only whitespace, the response is closed without
                // reading its body.
                if (!activity.binding.keyword.getText().toString().trim().isEmpty()) {
                    List<String> list = SuggestTwo.get(response.body().string());
                    App.post(new SwitchRunnable(new AdapterLoader(activity), list, 17));
                } else response.close();
                return;
            default:
                if (!activity.binding.keyword.getText().toString().trim().isEmpty()) {
                    List<String> list = Suggest.get(response.body().string());
                    // Only this default source is posted with a delay, 200 ms, instead of at once.
                    App.postDelayed(new SwitchRunnable(new AdapterLoader(activity), list, 18), 200L);
                } else response.close();
        }
    }
}
