/*
 * Declares one call that takes any number of untyped arguments and returns R.
 */
package app.function;

public interface VarargFunction<R> {
    R invoke(Object... args);
}
