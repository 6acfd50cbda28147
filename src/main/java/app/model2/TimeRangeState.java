package app.model2;

/**
 * Immutable; startMillis and endMillis are both seconds and are not checked against each
 * other.
 */
public final class TimeRangeState {
    public final boolean enabled;
    public final long startMillis;
    public final long endMillis;

    public TimeRangeState(boolean enabled, long startMillis, long endMillis) {
        this.enabled = enabled;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
