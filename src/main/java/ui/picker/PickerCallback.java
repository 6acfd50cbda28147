/*
 * Single-method interface; an implementer receives one int value.
 */
package ui.picker;

public interface PickerCallback {
    void onPicked(int i);
}
