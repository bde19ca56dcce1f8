/*
 * A Callable handed to VodViewModel.execute: call picks the model method by kind and lets any
 * exception propagate to the caller.
 */
package viewmodel;

import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Site;

import java.util.concurrent.Callable;

/** A load: kind 0 home, 1 category (id, page), other search (keyword, page). */
public class ViewModelTask implements Callable<Result> {
    private final VodViewModel model;
    private final Site site;
    private final String first, second;
    private final int kind;

    public ViewModelTask(VodViewModel model, Site site, String first, String second, int kind) {
        this.model = model;
        this.site = site;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Result call() throws Exception {
        if (kind == 0) return model.fetch(site, "");
        // For first "5" and second "2" the query is ?ac=detail&t=5&pg=2; both values are appended
        // without URL encoding.
        if (kind == 1) return model.fetch(site, "?ac=detail&t=" + first + "&pg=" + second);
        return model.search(site, first, second);
    }
}
