package app.holder;

import android.view.KeyEvent;
import android.view.View;

import com.tornerix.android.tv.ui.activity.SettingDanmuActivity;

/**
 * Kind 3: keys on the danmu size slider of a ChainedLoader go to its SettingDanmuActivity.
 */
public final class KeyEventListener implements View.OnKeyListener {
    public final int kind;
    public final ChainedLoader loader;

    public KeyEventListener(int kind, ChainedLoader loader) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        return ((SettingDanmuActivity) loader.payload).onSliderKey(loader, event);
    }
}
