package app.function;

/**
 * The accessor side of TypedFunction.Adapter; it adds no members of its own.
 */
public interface d {
}
