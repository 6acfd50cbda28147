// Stand-in for androidx.lifecycle.Observer: the real-named face of q.p.t_2, whose a hands on to onChanged.
package androidx.lifecycle;

import q.p.t_2;

public interface Observer<T> extends t_2<T> {
    void onChanged(T value);

    @Override
    default void a(T value) {
        onChanged(value);
    }
}
