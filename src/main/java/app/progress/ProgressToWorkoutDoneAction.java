/*
 * Describes the navigation step from the progress screen to the workout-done screen. The
 * constructor stores the non-null workout type, the for-time total and the AMRAP round count in
 * the arguments map. a() turns that map into a Bundle, and b() returns the navigation action id.
 * The getters, equals, hashCode and toString all read from the same map, so a key added in the
 * constructor needs matching handling in each of them.
 */
package app.progress;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import org.torneno.wodTimer.R;
import org.torneno.wodtimer.domain.WorkoutType;

import q.t.p_2;

public class ProgressToWorkoutDoneAction implements p_2 {
    public final HashMap arguments = new HashMap();

    /**
     * The ProgressDirections parameter is never read; it only sets this constructor's signature. A
     * null workout type throws before anything is stored, so construction either fills all three
     * keys or fails.
     */
    public ProgressToWorkoutDoneAction(WorkoutType workoutType, long forTimeTotalTime, int amrapRounds, ProgressDirections marker) {
        if (workoutType != null) {
            arguments.put("workoutType", workoutType);
            // The primitives are boxed to Long and Integer here. a() and the getters unbox them
            // with matching casts, so a type change on one side needs the same change on the
            // other.
            arguments.put("forTimeTotalTime", forTimeTotalTime);
            arguments.put("amrapRounds", amrapRounds);
            return;
        }
        throw new IllegalArgumentException("Argument \"workoutType\" is marked as non-null but was passed a null value.");
    }

    @Override
    public Bundle a() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("workoutType")) {
            WorkoutType workoutType = (WorkoutType) arguments.get("workoutType");
            // Parcelable is tried first, and a null value also takes this branch and is stored as
            // a null parcelable. Otherwise Serializable is used, and a type that is neither
            // throws.
            if (Parcelable.class.isAssignableFrom(WorkoutType.class) || workoutType == null) {
                bundle.putParcelable("workoutType", (Parcelable) Parcelable.class.cast(workoutType));
            } else if (Serializable.class.isAssignableFrom(WorkoutType.class)) {
                bundle.putSerializable("workoutType", (Serializable) Serializable.class.cast(workoutType));
            } else {
                throw new UnsupportedOperationException(WorkoutType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Each numeric entry is copied under its own key only when the map holds it.
        if (arguments.containsKey("forTimeTotalTime")) {
            bundle.putLong("forTimeTotalTime", (Long) arguments.get("forTimeTotalTime"));
        }
        if (arguments.containsKey("amrapRounds")) {
            bundle.putInt("amrapRounds", (Integer) arguments.get("amrapRounds"));
        }
        return bundle;
    }

    @Override
    public int b() {
        return R.id.action_progress_to_workoutDone;
    }

    public int getAmrapRounds() {
        // Unboxing throws NullPointerException if the key has been removed from the public map.
        return (Integer) arguments.get("amrapRounds");
    }

    public long getForTimeTotalTime() {
        return (Long) arguments.get("forTimeTotalTime");
    }

    public WorkoutType getWorkoutType() {
        return (WorkoutType) arguments.get("workoutType");
    }

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ProgressToWorkoutDoneAction.class == obj.getClass()) {
            ProgressToWorkoutDoneAction progressToWorkoutDoneAction = (ProgressToWorkoutDoneAction) obj;
            if (arguments.containsKey("workoutType") != progressToWorkoutDoneAction.arguments.containsKey("workoutType")) {
                return false;
            }
            if (getWorkoutType() == null ? progressToWorkoutDoneAction.getWorkoutType() != null : !getWorkoutType().equals(progressToWorkoutDoneAction.getWorkoutType())) {
                return false;
            }
            if (arguments.containsKey("forTimeTotalTime") != progressToWorkoutDoneAction.arguments.containsKey("forTimeTotalTime")) {
                return false;
            }
            // After the type, the for-time total and the round count are compared by value. Each
            // comparison comes after a matching key-presence check, and reading the getters
            // unboxes the stored values.
            if (getForTimeTotalTime() != progressToWorkoutDoneAction.getForTimeTotalTime() || arguments.containsKey("amrapRounds") != progressToWorkoutDoneAction.arguments.containsKey("amrapRounds") || getAmrapRounds() != progressToWorkoutDoneAction.getAmrapRounds()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiplier 31, folding the long total to an int by
        // XORing its high and low halves. For example, a null type, total 0 and rounds 3 give
        // ((31*31+0)*31)+3 = 29794.
        int hashCode = ((((31 + (getWorkoutType() != null ? getWorkoutType().hashCode() : 0)) * 31) + ((int) (getForTimeTotalTime() ^ (getForTimeTotalTime() >>> 32)))) * 31) + getAmrapRounds();
        // The action id is the same for every instance, so it never separates unequal arguments.
        return (hashCode * 31) + R.id.action_progress_to_workoutDone;
    }

    @Override
    public String toString() {
        return "ActionProgressToWorkoutDone(actionId=" + R.id.action_progress_to_workoutDone + "){workoutType=" + getWorkoutType() + ", forTimeTotalTime=" + getForTimeTotalTime() + ", amrapRounds=" + getAmrapRounds() + "}";
    }
}
