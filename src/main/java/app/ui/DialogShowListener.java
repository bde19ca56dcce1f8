/*
 * Rearranges a dialog's three action buttons once the dialog is shown. It takes the buttons from
 * the host's view collection and clears their shared parent, then re-adds a spacer followed by the
 * last two buttons. The host is held weakly and looked up again before each step, and the host's
 * firstView, secondView and thirdView fields are filled here. Button backgrounds are replaced only
 * when the host is tinted.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Held weakly so this listener does not keep the host alive; onShow assumes the host is still
     * reachable.
     */
    public final WeakReference hostRef;
    public final int backgroundRes;

    public DialogShowListener(FileCallbackHolder fileCallbackHolder, int backgroundRes) {
        hostRef = new WeakReference<>(fileCallbackHolder);
        this.backgroundRes = backgroundRes;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        Reference ref = hostRef;
        FileCallbackHolder fileCallbackHolder = (FileCallbackHolder) ref.get();
        // The views taken at -3, -2 and -1 are treated as the first, second and third buttons.
        fileCallbackHolder.firstView = fileCallbackHolder.views.getViewAt(-3);
        FileCallbackHolder fileCallbackHolder2 = (FileCallbackHolder) ref.get();
        fileCallbackHolder2.secondView = fileCallbackHolder2.views.getViewAt(-2);
        FileCallbackHolder fileCallbackHolder3 = (FileCallbackHolder) ref.get();
        fileCallbackHolder3.thirdView = fileCallbackHolder3.views.getViewAt(-1);
        FileCallbackHolder fileCallbackHolder4 = (FileCallbackHolder) ref.get();
        // The third button's parent is taken as the container for all three, and width -1
        // (MATCH_PARENT) makes it span its own parent.
        ViewGroup parent = (ViewGroup) fileCallbackHolder4.thirdView.getParent();
        ViewGroup.LayoutParams paramsA = parent.getLayoutParams();
        paramsA.width = -1;
        parent.setLayoutParams(paramsA);
        // Clearing the parent first lets the views be re-added at the fixed positions 0 to 2.
        parent.removeAllViews();
        FileCallbackHolder fileCallbackHolder5 = (FileCallbackHolder) ref.get();
        // The spacer reuses the first button's layout params, so in a LinearLayout a weight of 1
        // with a width of 0 makes it take all leftover width.
        ViewGroup.LayoutParams layoutParams = fileCallbackHolder5.firstView.getLayoutParams();
        if (parent instanceof LinearLayout) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            linearLayoutParams.weight = 1;
            linearLayoutParams.width = 0;
        }
        FileCallbackHolder fileCallbackHolder6 = (FileCallbackHolder) ref.get();
        fileCallbackHolder6.getClass();
        // The first button's slot becomes a stretching spacer, followed by the other two buttons
        parent.addView(new Space(fileCallbackHolder6.context), 0, layoutParams);
        FileCallbackHolder fileCallbackHolder7 = (FileCallbackHolder) ref.get();
        parent.addView(fileCallbackHolder7.secondView, 1);
        parent.addView(((FileCallbackHolder) ref.get()).thirdView, 2);
        FileCallbackHolder fileCallbackHolder8 = (FileCallbackHolder) ref.get();
        fileCallbackHolder8.getClass();
        // The first view is recoloured as well, even though it is no longer attached to the
        // parent.
        if (fileCallbackHolder8.tinted) {
            fileCallbackHolder8.firstView.setBackgroundResource(backgroundRes);
            fileCallbackHolder8.secondView.setBackgroundResource(backgroundRes);
            fileCallbackHolder8.thirdView.setBackgroundResource(backgroundRes);
        }
        FileCallbackHolder fileCallbackHolder9 = (FileCallbackHolder) ref.get();
        fileCallbackHolder9.getClass();
    }
}
