// Stand-in for androidx.lifecycle: an observer that receives each new value of a LiveData.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
