// Stand-in for DanmakuFlameMaster: the danmaku view, which holds the render handler that shows its items.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.render.RenderHandler;

public class DanmakuView extends View {
    public RenderHandler oOoO0o0oOo0oO0Oo;
    public RenderHandler.Callback oOoOoOo0oOo0o0oO;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Makes the render handler the first time it is needed.
    public void oOoOoOo0O0O0oO0o() {
        if (oOoO0o0oOo0oO0Oo == null) oOoO0o0oOo0oO0Oo = new RenderHandler();
    }
}
