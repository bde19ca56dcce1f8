/*
 * A dialog whose whole view is a TextView built in code. The TextView shows the LiveActivity
 * channel's name as it is when createView runs. The returned Binding has no text field or button.
 */
package dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.holder.ResourceWeakReference;
import binding.Binding;
import com.tornerix.android.tv.ui.activity.LiveActivity;

/** Shows the live screen's current channel. */
public final class LiveDialog extends ResourceWeakReference {
    public LiveDialog(LiveActivity activity) {
        this.presenterSelector = activity;
    }

    @Override
    public Binding createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        TextView view = new TextView(layoutInflater.getContext());
        // presenterSelector is set from the LiveActivity that the constructor takes, so this cast
        // matches it.
        view.setText(((LiveActivity) presenterSelector).channel.name);
        return new Binding(view, null, null);
    }
}
