// Stand-in for androidx.media3: the view that shows subtitles at a fixed text size.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SubtitleView extends TextView {
    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixedTextSize(int unit, float size) {
        setTextSize(unit, size);
    }
}
