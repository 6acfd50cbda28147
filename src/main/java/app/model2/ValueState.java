/*
 * Holds one StateUpdate reference in a final field set by the constructor.
 */
package app.model2;

import app.ui.state.StateUpdate;

public final class ValueState {
    public final StateUpdate value;

    public ValueState(StateUpdate value) {
        this.value = value;
    }
}
