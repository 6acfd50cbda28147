/*
 * Turns a stored integer back into a WorkoutType, mapping 1 to 4 onto AMRAP, For Time, EMOM and
 * Tabata.
 */
package app.db.workoutlog;

import org.torneno.wodtimer.domain.WorkoutType;

public final class WorkoutTypeConverter {

    public static final WorkoutType toWorkoutType(int value) {
        switch (value) {
            case 1:
                return WorkoutType.AMRAP;
            case 2:
                return WorkoutType.FOR_TIME;
            case 3:
                return WorkoutType.EMOM;
            case 4:
                return WorkoutType.TABATA;
            default:
                // Any other value, including 0 or a negative, ends with the checked Exception
                // thrown unwrapped; the outer throw only satisfies the compiler, since sneakyThrow
                // never returns.
                throw WorkoutTypeConverter.<RuntimeException>sneakyThrow(
                        new Exception("Error converting IntToWorkoutType"));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
