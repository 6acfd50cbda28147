package app.function;

import kotlin.jvm.functions.Function1;
import app.function.d;

/**
 * Joins the vararg form with Function1, using the same result type R.
 */
public interface TypedFunction<T, R> extends ResultFunction<R>, Function1<T, R> {
    Adapter getFunction();

    public interface Adapter extends d, Function1 {
    }
}
