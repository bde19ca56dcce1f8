/*
 * Opens a screen for one category of a site: start puts the site key and the result, as Gson JSON
 * text, into the intent, and onCreate parses it back, titles the screen with the result's first
 * type and shows a GridRowHolder for that key and type id.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Class;
import com.tornerix.android.tv.bean.Result;

import grid.GridRowHolder;

/** A site's folder: the pages of its one category, as a list. */
public class VodActivity extends FragmentActivity {
    public static void start(Activity activity, String key, Result result) {
        activity.startActivity(new Intent(activity, VodActivity.class).putExtra("key", key).putExtra("result", App.instance.gson.toJson(result)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        setContentView(content);
        // Only the first type is read, so the result must hold at least one type.
        Class type = App.instance.gson.fromJson(getIntent().getStringExtra("result"), Result.class).getTypes().get(0);
        setTitle(type.getTypeName());
        show(content, new GridRowHolder(this, getIntent().getStringExtra("key"), type.getTypeId(), true));
    }
}
