// Stand-in for androidx.lifecycle.Observer: hears each value a LiveData hands on.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
