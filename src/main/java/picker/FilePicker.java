package picker;

import android.app.Activity;
import android.os.Environment;

import app.ui.FileCallbackHolder;
import dispatch.DispatchingListener;
import file.FileCallback;

/** Opens the file chooser on the storage root; an activity that takes files gets the chosen one. */
public final class FilePicker {
    public final Activity activity;

    public FilePicker(Activity activity, int unused) {
        this.activity = activity;
    }

    public FileCallbackHolder show() {
        FileCallbackHolder holder = new FileCallbackHolder(activity, Environment.getExternalStorageDirectory());
        holder.tinted = true;
        if (activity instanceof FileCallback) {
            holder.listener = new DispatchingListener((FileCallback) activity);
        }
        holder.show();
        return holder;
    }
}
