/*
 * Receives a loaded Typeface through its single method, so a lambda can implement it.
 */
package app.font;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypeface(Typeface typeface);
}
