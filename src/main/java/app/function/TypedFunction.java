package app.function;

import u.o.b.l;
import app.function.d;

/**
 * Joins the vararg form with l, using the same result type R.
 */
public interface TypedFunction<T, R> extends ResultFunction<R>, l<T, R> {
    Adapter getFunction();

    public interface Adapter extends d, l {
    }
}
