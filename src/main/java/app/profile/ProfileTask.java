package app.profile;

import android.content.Context;

import com.tornerix.quickjs.utils.Module;

import java.io.File;

/**
 * Writes the start-up profile marker: the file "profile" in the app's files folder gets the
 * update time of the installed package.
 */
public final class ProfileTask implements Runnable {
    public final Context context;

    public ProfileTask(Context context, int kind) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            long time = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
            Module.saveFile(new File(context.getFilesDir(), "profile"), String.valueOf(time).getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
