/*
 * Builds one row per setting_custom_rows entry and lets LiveSearchHolder attach each row's click
 * handling by index. Permission answers are sorted with SettingActivity.split and passed, with the
 * all-granted flag and both lists, to ResourceWeakReference kind 14.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.tornerix.android.gc.R;

import java.util.ArrayList;

import dispatch.ResourceWeakReference;
import engine.LiveSearchHolder;
import util.ViewUtil;

public class SettingCustomActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        String[] rows = getResources().getStringArray(R.array.setting_custom_rows);
        for (int i = 0; i < rows.length; i++) {
            // The index tells LiveSearchHolder which row it is wiring.
            LiveSearchHolder.setClickListener(this, i, ViewUtil.addRow(list, rows[i]));
        }
        setContentView(list);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        new ResourceWeakReference(14, this).onSelectionChanged(SettingActivity.split(permissions, results, granted, denied), granted, denied);
    }
}
