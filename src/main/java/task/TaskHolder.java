package task;

import android.app.Dialog;
import android.content.Context;

import androidx.viewbinding.ViewBinding;

import app.holder.DeferredTask;
import ui.Holder;

/**
 * A list binding shown in a dialog; once shown, the DeferredTask of its kind scrolls the list
 * (for a MenuBinding: 0 to the saved default position, 2 to the top, 3 to the saved other one).
 */
public final class TaskHolder extends Holder {
    public final int kind;
    public final Dialog dialog;

    public TaskHolder(Context context, ViewBinding binding, int kind) {
        this.kind = kind;
        target = binding;
        dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
    }

    public void show() {
        dialog.show();
        dialog.getWindow().getDecorView().post(new DeferredTask(kind, this));
    }
}
