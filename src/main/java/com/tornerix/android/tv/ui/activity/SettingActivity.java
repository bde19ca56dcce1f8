/*
 * Builds the settings list in code. There is one row per setting_rows entry, each asking for
 * storage with its index as the request code, then rows for clearing the cache, the custom
 * settings and the danmu settings. onRequestPermissionsResult sorts the answers with split and
 * hands them on, and split is also used by SettingCustomActivity and VideoActivity. onFilePicked
 * restores a JSON backup into Prefs and then calls SettingDialogCallback.onReset.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.github.catvod.utils.Prefs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.tornerix.android.gc.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import app.tv.handlers.SettingDialogCallback;
import app.tv.handlers.SettingResultListener;
import app.ui.binding.UiHelper;
import app.ui.listener.DialogClickListener;
import confirm.ConfirmDialogBuilder;
import file.FileCallback;
import util.ViewUtil;

// Rows ask for storage; the request code is the kind of the SettingResultListener (0 backup, 1 file picker).
// The picked file is a backup: its settings replace the stored ones, then the reset notice shows.
public class SettingActivity extends Activity implements FileCallback {
    /**
     * Both storage permissions are requested together for every storage row.
     */
    public static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        String[] rows = getResources().getStringArray(R.array.setting_rows);
        for (int i = 0; i < rows.length; i++) {
            // A copy for each pass, because the lambda needs an effectively final value.
            int kind = i;
            ViewUtil.addRow(list, rows[i]).setOnClickListener(view -> requestPermissions(STORAGE, kind));
        }
        // The last row asks before clearing the cache (DialogClickListener kind 2).
        ViewUtil.addRow(list, getString(R.string.setting_cache)).setOnClickListener(view -> new ConfirmDialogBuilder(this).withTitle(R.string.setting_cache)
                .setNegativeButton(R.string.dialog_negative, null).setPositiveButton(R.string.dialog_positive, new DialogClickListener(2, null)).create().show());
        ViewUtil.addRow(list, getString(R.string.setting_custom)).setOnClickListener(view -> startActivity(new Intent(this, SettingCustomActivity.class)));
        ViewUtil.addRow(list, getString(R.string.setting_danmu)).setOnClickListener(view -> startActivity(new Intent(this, SettingDanmuActivity.class)));
        setContentView(list);
    }

    @Override
    public void onFilePicked(File file) {
        try {
            // The whole file is read as one string and must hold a JSON object; anything else
            // throws and shows as a toast.
            JsonObject backup = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()))).getAsJsonObject();
            // All stored settings are cleared before the backup's keys are written, so keys
            // missing from the backup are gone afterwards.
            Prefs.get().edit().clear().apply();
            // A value that is not a primitive throws, which stops the loop and shows its message.
            for (Map.Entry<String, JsonElement> entry : backup.entrySet()) Prefs.save(restore(entry.getValue().getAsJsonPrimitive()), entry.getKey());
            new SettingDialogCallback(this, true).onReset();
        } catch (Exception e) {
            UiHelper.showToast(e.getMessage());
        }
    }

    // A backed up value in its stored type: floats are written with a point, ints without.
    private static Object restore(JsonPrimitive value) {
        if (value.isBoolean()) return value.getAsBoolean();
        if (!value.isNumber()) return value.getAsString();
        // E.g. "1.5" comes back as the float 1.5 and "3" as the int 3.
        return value.getAsString().contains(".") ? (Object) value.getAsFloat() : (Object) value.getAsInt();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        // The request code picks the listener kind, and the lists arrive filled by split.
        new SettingResultListener(this, requestCode).onResult(split(permissions, results, granted, denied), granted, denied);
    }

    /**
     * Sorts each permission by its result at the same index and returns true only when there was
     * at least one result and none was denied. E.g. results {GRANTED, DENIED} put one name in each
     * list and return false; an empty results array returns false as well.
     */
    static boolean split(String[] permissions, int[] results, ArrayList<String> granted, ArrayList<String> denied) {
        for (int i = 0; i < results.length; i++) {
            (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        return results.length > 0 && denied.isEmpty();
    }
}
