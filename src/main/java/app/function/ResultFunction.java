/*
 * Narrows VarargFunction to a named result type R without adding any members.
 */
package app.function;

public interface ResultFunction<R> extends VarargFunction<R> {
}
