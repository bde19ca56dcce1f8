package input;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.ui.listener.ActionClickListener;

/** Password toggle end icon: masks or shows the field; the icon is activated while the text shows. */
public final class PasswordToggleHolder {
    public final EditText editText;
    public final View icon;

    public PasswordToggleHolder(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
        icon.setOnClickListener(new ActionClickListener(8, this));
    }

    public void refreshToggle() {
        icon.setActivated(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
