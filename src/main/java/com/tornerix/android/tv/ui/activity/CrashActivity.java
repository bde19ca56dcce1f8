package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tornerix.android.gc.R;

import app.tv.handlers.CrashClickListener;

// The app's crash screen: the details button shows the report, restart opens the app again.
public class CrashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);
        findViewById(R.id.details).setOnClickListener(new CrashClickListener(this, 0));
        findViewById(R.id.restart).setOnClickListener(new CrashClickListener(this, 1));
        findViewById(R.id.close).setVisibility(View.GONE);
    }
}
