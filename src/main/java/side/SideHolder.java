package side;

import com.google.android.material.sidesheet.SideSheetBehavior;

import com.tornerix.android.tv.App;

import app.holder.DeferredTask;

/** Settles a side sheet toward a state one posted step at a time, with one step in flight. */
public final class SideHolder {
    public final SideSheetBehavior target;
    public boolean started;
    public int kind;

    public SideHolder(SideSheetBehavior target) {
        this.target = target;
    }

    public void onChange(int state) {
        kind = state;
        if (!started) {
            started = true;
            App.post(new DeferredTask(12, this));
        }
    }
}
