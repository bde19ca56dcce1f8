package dropdown;

import android.view.View;
import android.widget.AutoCompleteTextView;

import app.holder.DeferredTask;

/**
 * A drop-down field: its end icon opens the list and is activated once the list shows; when the
 * list closes, the icon and flag follow whether it still shows.
 */
public final class DropdownHolder extends LoadHolder implements View.OnClickListener, AutoCompleteTextView.OnDismissListener {
    public final AutoCompleteTextView binding;
    // Whether the list showed when last checked.
    public boolean flag;

    public DropdownHolder(AutoCompleteTextView binding, View icon) {
        super(icon);
        this.binding = binding;
        icon.setOnClickListener(this);
        binding.setOnDismissListener(this);
    }

    @Override
    public void onClick(View view) {
        binding.showDropDown();
        binding.post(new DeferredTask(13, this));
    }

    @Override
    public void onDismiss() {
        binding.post(new DeferredTask(14, this));
    }
}
