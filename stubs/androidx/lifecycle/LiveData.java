// Stand-in for androidx.lifecycle: hands each value set or posted to its observers on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LiveData<T> {
    private final List<OoOo0o0oOoO0oOo0_2<? super T>> observers = new ArrayList<>();

    public void observe(Object owner, OoOo0o0oOoO0oOo0_2<? super T> observer) {
        observers.add(observer);
    }

    public void setValue(T value) {
        for (OoOo0o0oOoO0oOo0_2<? super T> observer : observers) observer.oOoO0o0oOo0oO0Oo(value);
    }

    public void postValue(T value) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }
}
