/*
 * A leanback presenter that builds one focusable TextView per item and fills it with the Vod's
 * name. The click listener is set again on every bind, so a reused view reports the item it shows
 * now.
 */
package presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.tornerix.android.gc.R;
import com.tornerix.android.tv.bean.Style;
import com.tornerix.android.tv.bean.Vod;

/** An item by its name, a whole line wide in list style; a click goes to the listener. */
public class VodPresenter extends Presenter {
    private final GridListener listener;
    private final Style style;

    public VodPresenter(GridListener listener, Style style) {
        this.listener = listener;
        this.style = style;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        view.setBackgroundResource(R.drawable.item_state);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width in list style, otherwise as wide
        // as the text; the height always wraps.
        view.setLayoutParams(new ViewGroup.LayoutParams(style.isList() ? -1 : -2, -2));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        ((TextView) holder.view).setText(((Vod) item).getVodName());
        // Every bound item must be a Vod; any other type throws ClassCastException in these casts.
        holder.view.setOnClickListener(v -> listener.onItemClick((Vod) item));
    }
}
