package menu;

import android.database.DataSetObserver;

import app.holder.DeferredTask;
import app.ui.FileCallbackHolder;

/** Puts the chooser's list back on its first entry once its entries change. */
public final class Listener extends DataSetObserver {
    public final FileCallbackHolder owner;

    public Listener(FileCallbackHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        owner.menu.post(new DeferredTask(17, this));
    }
}
