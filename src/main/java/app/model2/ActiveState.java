/*
 * Immutable holder of one boolean, set once by the constructor.
 */
package app.model2;

public final class ActiveState {
    public final boolean active;

    public ActiveState(boolean active) {
        this.active = active;
    }
}
