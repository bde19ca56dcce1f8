/*
 * Shows the danmu size in a single row. Clicking the row opens a ChainedLoader dialog whose slider
 * keys come to onSliderKey, and setDanmuSize stores a new size and refreshes the row text.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerix.android.gc.R;

import app.holder.ChainedLoader;
import app.ui.binding.SliderBinding;
import setting.Setting;
import slider.SliderView;
import util.ViewUtil;
import widget.AppDialog;

// Slider keys: left/right step the size by 0.1 within 0.5-2, OK closes the dialog.
public class SettingDanmuActivity extends Activity {
    public TextView sizeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = ViewUtil.addRow(list, "");
        row.setOnClickListener(view -> new ChainedLoader(this).show());
        // The row's first child is its text view, used as the size label.
        sizeText = (TextView) row.getChildAt(0);
        setContentView(list);
        showSize();
    }

    public void setDanmuSize(float size) {
        // Stored first, so showSize reads the new value back.
        Setting.putDanmuSize(size);
        showSize();
    }

    private void showSize() {
        sizeText.setText(getString(R.string.setting_danmu_size, Setting.getDanmuSize()));
    }

    public boolean onSliderKey(ChainedLoader loader, KeyEvent event) {
        // Only key presses count; releases return false and fall through.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        SliderView slider = ((SliderBinding) loader.binding).slider;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                float step = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1;
                // The value is rounded to tenths before the step, which keeps float drift out, and
                // is then clamped to 5-20 tenths. E.g. 1.0 with right gives 11, so 1.1; 2.0 with
                // right gives 21, clamped back to 2.0.
                slider.setValue(Math.max(5, Math.min(20, Math.round(slider.getValue() * 10) + step)) / 10f);
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                ((AppDialog) loader.extra).dismiss();
                return true;
            default:
                return false;
        }
    }
}
