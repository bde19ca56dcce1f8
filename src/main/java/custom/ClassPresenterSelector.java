package custom;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import java.util.HashMap;
import java.util.Map;

/** A presenter by the item's class, for a row by the class of its items' presenter. */
public class ClassPresenterSelector extends PresenterSelector {
    private final Map<Object, Presenter> presenters = new HashMap<>();

    public void addPresenter(Presenter presenter, Class<?> key) {
        presenters.put(key, presenter);
    }

    @Override
    public Presenter getPresenter(Object item) {
        return presenters.get(item instanceof ListRow ? ((ListRow) item).getAdapter().presenter.getClass() : item.getClass());
    }
}
