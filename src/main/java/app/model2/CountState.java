/*
 * Immutable holder of one int; the constructor accepts any value, including negatives.
 */
package app.model2;

public final class CountState {
    public final int count;

    public CountState(int count) {
        this.count = count;
    }
}
