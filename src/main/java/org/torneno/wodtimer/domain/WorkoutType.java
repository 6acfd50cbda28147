/*
 * Lists four workout kinds, each with a fixed integer code 1 to 4.
 */
package org.torneno.wodtimer.domain;

public enum WorkoutType {
    AMRAP(1),
    FOR_TIME(2),
    EMOM(3),
    TABATA(4);

    public final int code;

    WorkoutType(int code) {
        this.code = code;
    }
}
