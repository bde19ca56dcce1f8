// Stand-in for DanmakuFlameMaster: the danmaku view, which holds the render handler that shows its items.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.render.RenderHandler;

public class DanmakuView extends View {
    public RenderHandler renderHandler;
    public RenderHandler.Callback renderCallback;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Makes the render handler the first time it is needed.
    public void ensureRenderHandler() {
        if (renderHandler == null) renderHandler = new RenderHandler();
    }
}
