/*
 * Shows a text as a toast by handing it to UiHelper.showToast.
 */
package ui;

import app.ui.binding.UiHelper;

public final class Notify {
    public static void show(String text) {
        UiHelper.showToast(text);
    }
}
