/*
 * Takes a view and its insets and returns a WindowInsetsInfo for that view.
 */
package insets;

import android.view.View;

public interface InsetsListener {
    WindowInsetsInfo onApplyInsets(View view, WindowInsetsInfo insets);
}
