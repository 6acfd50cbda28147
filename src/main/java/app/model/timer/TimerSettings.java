/*
 * Turns stored timer preferences into fixed values for one workout type: the constructor reads the
 * countdown for every type, then picks work, rest and rounds by the type's ordinal, copying them
 * into fields so later preference changes don't reach this object. Only case 3, the Tabata
 * getters, reads rounds and rest; every other case sets both to 0.
 */
package app.model.timer;

import org.torneno.wodtimer.domain.WorkoutType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class TimerSettings {
    public final int countdownSeconds;
    public boolean openEnded;
    public final int restSeconds;
    public final int rounds;
    public final int workSeconds;

    public TimerSettings(app.core.TimerSettings prefs, WorkoutType type) {
        if (prefs != null) {
            this.countdownSeconds = prefs.getCountdownSeconds();
            switch (type.ordinal()) {
                case 0:
                    this.rounds = 0;
                    this.workSeconds = prefs.getWorkSecondsAmrap();
                    this.restSeconds = 0;
                    return;
                case 1:
                    this.rounds = 0;
                    // A stored For Time value of 0 or below means no cap: the timer is marked
                    // open-ended and given 3599 s, which getWorkMillis turns into 3,599,000 ms.
                    if (prefs.getWorkSecondsForTime() > 0) {
                        this.workSeconds = prefs.getWorkSecondsForTime();
                        this.restSeconds = 0;
                        return;
                    }
                    this.openEnded = true;
                    this.workSeconds = 3599;
                    this.restSeconds = 0;
                    return;
                case 2:
                    this.rounds = 0;
                    this.workSeconds = prefs.getWorkSecondsEmom();
                    this.restSeconds = 0;
                    return;
                case 3:
                    this.rounds = prefs.getRoundsTabata();
                    this.workSeconds = prefs.getWorkSecondsTabata();
                    this.restSeconds = prefs.getRestSecondsTabata();
                    return;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            Intrinsics.checkNotNullParameter(prefs, "prefs");
            throw null;
        }
    }

    public final long getWorkMillis() {
        // Widens to long before multiplying, so large second counts can't overflow int arithmetic.
        return ((long) this.workSeconds) * 1000;
    }

    /**
     * openEnded is left out of this text.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Rounds = ");
        sb.append(this.rounds);
        sb.append(", Work = ");
        sb.append(this.workSeconds);
        sb.append(", Rest = ");
        sb.append(this.restSeconds);
        sb.append(", Countdown = ");
        sb.append(this.countdownSeconds);
        return sb.toString();
    }
}
