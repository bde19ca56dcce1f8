/*
 * Writes every Prefs entry, serialized with the app's Gson, to backup.json, replacing any earlier
 * file; run does not look at kind.
 */
package app.tv.handlers;

import com.github.catvod.utils.Prefs;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.activity.SettingActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

// Kind 5 backs the settings up as JSON to backup.json in the app's (external) files folder.
public final class SettingTask implements Runnable {
    public final SettingActivity activity;
    public final int kind;

    public SettingTask(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        File dir = activity.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files folder is used instead.
        if (dir == null) dir = activity.getFilesDir();
        // try-with-resources closes the writer even if writing fails; an IOException is dropped,
        // so a failed backup leaves no sign.
        try (Writer writer = new FileWriter(new File(dir, "backup.json"))) {
            writer.write(App.instance.gson.toJson(Prefs.get().getAll()));
        } catch (IOException ignored) {
        }
    }
}
