/*
 * Loads a site's results by appending a query to its API address, parsing the JSON with the app's
 * Gson and tagging every item with the site key; execute runs such a Callable through App.execute
 * and posts the result.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Site;
import com.tornerix.android.tv.bean.Vod;

import java.net.URLEncoder;
import java.util.concurrent.Callable;

import app.net.Http;

/** A site's results from its address: home (no query), category (t, pg), search (wd, pg). */
public class VodViewModel extends ViewModel {
    public final LiveData<Result> result = new LiveData<>();

    public void execute(LiveData<Result> data, Callable<Result> task) {
        App.execute(() -> {
            try {
                // postValue hands the value to the main thread; on an exception nothing is posted
                // and only the stack trace is printed.
                data.postValue(task.call());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public Result fetch(Site site, String query) throws Exception {
        Result result = App.instance.gson.fromJson(Http.string(site.getApi() + query), Result.class);
        for (Vod vod : result.getList()) vod.siteKey = site.getKey();
        return result;
    }

    public Result search(Site site, String keyword, String page) throws Exception {
        // The keyword is URL-encoded as UTF-8, so "a b" is sent as a+b.
        return fetch(site, "?wd=" + URLEncoder.encode(keyword, "UTF-8") + "&pg=" + page);
    }

    public void searchContent(Site site, String keyword, boolean quick) throws Exception {
        result.postValue(search(site, keyword, "1"));
    }
}
