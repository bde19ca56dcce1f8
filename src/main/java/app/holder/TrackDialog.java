/*
 * Puts the tracks in a TrackAdapter on a MenuBinding list, wraps the list's root in an
 * AlertDialog, and on show posts a DeferredTask to the list.
 */
package app.holder;

import android.app.Activity;
import android.app.AlertDialog;

import com.tornerix.android.tv.ui.adapter.TrackAdapter;

import java.util.List;

import app.ui.binding.MenuBinding;

/** Lists the tracks; once shown it scrolls to the selected one (DeferredTask kind 5). */
public final class TrackDialog {
    public final MenuBinding recyclerView;
    public final TrackAdapter adapter;
    public final AlertDialog dialog;

    public TrackDialog(Activity activity, List tracks) {
        recyclerView = MenuBinding.inflate(activity.getLayoutInflater());
        recyclerView.recyclerView.setAdapter(adapter = new TrackAdapter(tracks));
        // create() rather than show(), so nothing appears until show() is called.
        dialog = new AlertDialog.Builder(activity).setView(recyclerView.root).create();
    }

    public void show() {
        dialog.show();
        // Posted rather than run at once, so it runs after show() returns and the list is
        // attached.
        recyclerView.recyclerView.post(new DeferredTask(5, this));
    }
}
