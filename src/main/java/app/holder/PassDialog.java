/*
 * Builds a dialog from the dialog_pass layout, a text input plus a positive button, on top of the
 * dialog lifecycle inherited from ResourceWeakReference. createView inflates the layout and caches
 * the binding. bindListeners then reads that binding to attach a click handler and an
 * editor-action handler, so createView must run first. onStart fixes the window size once the
 * dialog starts.
 */
package app.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.Binding;
import app.ui.listener.ActionClickListener;
import com.tornerix.android.gc.R;
import com.google.android.material.textfield.TextInputEditText;
import data.Adapter;
import app.tv.handlers.SearchEditorActionListener;
import util.ResUtil;

public class PassDialog extends ResourceWeakReference {
    public static final int DEFAULT_MODE;
    public Adapter adapter;
    public android.support.v4.media.session.TargetBinding binding;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final Binding createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.dialog_pass, viewGroup, false);
        // missingId always holds the id being looked up, so the exception below names the first
        // required view that was missing.
        int missingId = R.id.pass;
        TextInputEditText textInputEditText = (TextInputEditText) ResUtil.findChildViewById(R.id.pass, inflate);
        if (textInputEditText != null) {
            missingId = R.id.positive;
            TextView textView = (TextView) ResUtil.findChildViewById(R.id.positive, inflate);
            if (textView != null) {
                this.binding = new android.support.v4.media.session.TargetBinding((LinearLayout) inflate, textInputEditText, textView, 23, 0);
                return this.binding;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onStart() {
        dialogReady = true;
        // The width is 250 dp converted to pixels, and -1 is MATCH_PARENT, so the height fills the
        // window.
        this.dialog.getWindow().setLayout(ResUtil.dpToPx(250), -1);
    }

    @Override
    public final void bindListeners() {
        // Both listeners receive this dialog as their target, and binding is still null here if
        // createView has not run.
        this.binding.positive.setOnClickListener(new ActionClickListener(3, this));
        this.binding.text.setOnEditorActionListener(new SearchEditorActionListener(2, this));
    }
}
