/*
 * A Runnable that performs one UI step on its target, chosen by kind when run; the target must
 * have the type that kind expects.
 */
package androidx.activity;

import app.holder.ChainedLoader;
import app.tv.handlers.SettingDialogCallback;
import databinding.RecyclerBinding;

// Kind 18 closes a SettingDialogCallback's screen; 27 focuses a ChainedLoader's display list.
public final class ActivityStepTask implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityStepTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                ((SettingDialogCallback) target).activity.finish();
                return;
            // Every kind other than 18 lands here, so the target must then be a ChainedLoader
            // whose binding is a RecyclerBinding, or the casts throw.
            default:
                ((RecyclerBinding) ((ChainedLoader) target).binding).recycler.requestFocus();
        }
    }
}
