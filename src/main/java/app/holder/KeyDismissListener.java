/*
 * Handles key events on a view by dismissing a dialog when KeyUtils classifies the event as a
 * dismiss key. The type code only selects which holder class target is cast to. Every branch then
 * reads the Dialog from that holder's target field, dismisses it on a dismiss key, and returns
 * whether it did so.
 */
package app.holder;

import android.view.KeyEvent;
import android.view.View;

import dialog.Dialog;
import key.KeyUtils;

public final class KeyDismissListener implements View.OnKeyListener {
    /**
     * Codes 0, 1 and 2 expect a TargetBinding target, and any other value expects a DialogHolder.
     */
    public final int type;
    public final Object target;

    public KeyDismissListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                android.support.v4.media.session.TargetBinding multiHolder = (android.support.v4.media.session.TargetBinding) this.target;
                boolean isDismissKey = KeyUtils.isDismissKey(keyEvent);
                if (isDismissKey) {
                    ((Dialog) multiHolder.target).dismiss();
                }
                // Returning true consumes the event, so the view's own key handling is skipped,
                // while any other key returns false and passes through.
                return isDismissKey;
            case 1:
                android.support.v4.media.session.TargetBinding sessionHolder = (android.support.v4.media.session.TargetBinding) this.target;
                boolean isDismissKey2 = KeyUtils.isDismissKey(keyEvent);
                if (isDismissKey2) {
                    ((Dialog) sessionHolder.target).dismiss();
                }
                return isDismissKey2;
            case 2:
                android.support.v4.media.session.TargetBinding sessionHolder2 = (android.support.v4.media.session.TargetBinding) this.target;
                boolean isDismissKey3 = KeyUtils.isDismissKey(keyEvent);
                if (isDismissKey3) {
                    ((Dialog) sessionHolder2.target).dismiss();
                }
                return isDismissKey3;
            default:
                DialogHolder dialogHolder3 = (DialogHolder) this.target;
                boolean isDismissKey4 = KeyUtils.isDismissKey(keyEvent);
                if (isDismissKey4) {
                    ((Dialog) dialogHolder3.target).dismiss();
                }
                return isDismissKey4;
        }
    }
}
