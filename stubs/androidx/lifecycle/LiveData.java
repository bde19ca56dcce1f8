// Stand-in for androidx.lifecycle: hands each value set or posted to its observers on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LiveData<T> {
    private final List<Observer<? super T>> observers = new ArrayList<>();

    public void observe(Object owner, Observer<? super T> observer) {
        observers.add(observer);
    }

    public void setValue(T value) {
        for (Observer<? super T> observer : observers) observer.onChanged(value);
    }

    public void postValue(T value) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }
}
