/*
 * When run, shows an AlertDialog titled with the name, holding the description, with one positive
 * button that only closes it.
 */
package androidx.media3.exoplayer.source;

import android.app.Activity;
import android.app.AlertDialog;

import com.bumptech.glide.manager.ConfigLoader;
import com.tornerix.android.gc.R;

/** The update prompt: a dialog with the new version's name and description. */
public class UpdateDialogTask implements Runnable {
    private final Activity activity;
    private final String name;
    private final String desc;

    /**
     * checker and flag are not stored; only the activity and the two texts are used.
     */
    public UpdateDialogTask(ConfigLoader checker, Activity activity, String name, String desc, int flag) {
        this.activity = activity;
        this.name = name;
        this.desc = desc;
    }

    @Override
    public void run() {
        // Must run on the activity's UI thread, as Android dialogs are shown there.
        new AlertDialog.Builder(activity).setTitle(name).setMessage(desc).setPositiveButton(R.string.dialog_positive, null).show();
    }
}
