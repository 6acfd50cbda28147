/*
 * Type with no fields, whose single constructor takes one boolean.
 */
package app.model2;

public final class ToggleState {
    public ToggleState(boolean enabled) {
    }
}
