package holder;

import android.app.Activity;
import android.os.Environment;

import app.ui.FileCallbackHolder;
import dispatch.DispatchingListener;
import dispatch.ResourceWeakReference;
import subtitle.SubReceiver;

/** Opens the file chooser for a subtitle; the picked file goes to the listener, then the runner runs. */
public final class ChainedLoader {
    public final SubReceiver listener;
    public final FileRunner runner;
    public FileCallbackHolder holder;

    public ChainedLoader(SubReceiver listener, FileRunner runner) {
        this.listener = listener;
        this.runner = runner;
    }

    public void show(Activity activity) {
        holder = new FileCallbackHolder(activity, Environment.getExternalStorageDirectory());
        holder.listener = new DispatchingListener(new ResourceWeakReference(0, this));
        holder.show();
    }
}
