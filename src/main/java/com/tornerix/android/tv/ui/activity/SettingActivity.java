package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.tornerix.android.gc.R;

import java.util.ArrayList;

import app.tv.handlers.SettingResultListener;
import app.ui.listener.DialogClickListener;
import confirm.ConfirmDialogBuilder;
import util.ViewUtil;

// Rows ask for storage; the request code is the kind of the SettingResultListener (0 backup, 1 file picker).
public class SettingActivity extends Activity {
    public static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        String[] rows = getResources().getStringArray(R.array.setting_rows);
        for (int i = 0; i < rows.length; i++) {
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        new SettingResultListener(this, requestCode).onResult(split(permissions, results, granted, denied), granted, denied);
    }

    static boolean split(String[] permissions, int[] results, ArrayList<String> granted, ArrayList<String> denied) {
        for (int i = 0; i < results.length; i++) {
            (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        return results.length > 0 && denied.isEmpty();
    }
}
