/*
 * Immutable holder of an enabled flag, a duration and a round count; the constructor validates
 * none of them.
 */
package app.model2;

public final class TimeState {
    public final boolean enabled;
    public final long durationMillis;
    public final int rounds;

    public TimeState(boolean enabled, long durationMillis, int rounds) {
        this.enabled = enabled;
        this.durationMillis = durationMillis;
        this.rounds = rounds;
    }
}
