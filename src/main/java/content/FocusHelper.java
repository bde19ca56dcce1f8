package content;

import android.view.View;

public final class FocusHelper {
    // The view at or under view that has focus and so would take the content, or null.
    public static View findFocus(View view, int flags) {
        return view.findFocus();
    }
}
