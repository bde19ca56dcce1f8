/*
 * Runnable for the history screen's delete icon, chosen by kind. Kind 0 also sets the icon's
 * visibility from the adapter's item count. Any other kind only makes the icon focusable again.
 */
package app.tv.handlers;

import android.view.View;

import com.tornerix.android.tv.ui.activity.HistoryActivity;

public final class HistoryIconTask implements Runnable {

    public final int kind;
    public final HistoryActivity activity;

    public HistoryIconTask(HistoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Show the icon only when there are history items (0 = visible, 8 = gone).
                activity.binding.delete.setVisibility(activity.adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                activity.binding.delete.setFocusable(true);
                return;
            default:
                // Visibility is left as it was; only focusability is restored.
                activity.binding.delete.setFocusable(true);
        }
    }
}
