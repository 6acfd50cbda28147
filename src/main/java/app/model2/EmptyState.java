/*
 * Has no fields or methods; instances differ only by identity.
 */
package app.model2;

public final class EmptyState {
}
