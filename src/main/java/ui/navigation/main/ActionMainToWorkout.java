/*
 * Describes the navigation action R.id.action_main_to_workout together with its one required
 * argument, workoutType, which is kept in a map. The constructor rejects a null type, so the map
 * always holds it. a() packs the argument into a Bundle and b() returns the action id. equals and
 * hashCode compare and mix only the workout type, with hashCode adding the fixed action id.
 */
package ui.navigation.main;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import org.torneno.wodTimer.R;
import org.torneno.wodtimer.domain.WorkoutType;

import q.t.p_2;

public class ActionMainToWorkout implements p_2 {
    public final HashMap values = new HashMap();

    // The second parameter only marks this constructor and is not used.
    public ActionMainToWorkout(WorkoutType workoutType, MainFragmentDirections directions) {
        if (workoutType != null) {
            this.values.put("workoutType", workoutType);
            return;
        }
        throw new IllegalArgumentException("Argument \"workoutType\" is marked as non-null but was passed a null value.");
    }

    @Override
    public Bundle a() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("workoutType")) {
            WorkoutType workoutType = (WorkoutType) this.values.get("workoutType");
            // Checks the class, not the value. A Parcelable type is stored with putParcelable;
            // otherwise, since every Java enum is Serializable, an enum WorkoutType takes the
            // putSerializable branch. A null value can only come from the first branch.
            if (Parcelable.class.isAssignableFrom(WorkoutType.class) || workoutType == null) {
                bundle.putParcelable("workoutType", (Parcelable) Parcelable.class.cast(workoutType));
            } else if (Serializable.class.isAssignableFrom(WorkoutType.class)) {
                bundle.putSerializable("workoutType", (Serializable) Serializable.class.cast(workoutType));
            } else {
                // Only reached when WorkoutType is neither Parcelable nor Serializable.
                throw new UnsupportedOperationException(WorkoutType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public int b() {
        return R.id.action_main_to_workout;
    }

    public WorkoutType getWorkoutType() {
        return (WorkoutType) this.values.get("workoutType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionMainToWorkout.class != obj.getClass()) {
            return false;
        }
        ActionMainToWorkout actionMainToWorkout = (ActionMainToWorkout) obj;
        if (this.values.containsKey("workoutType") != actionMainToWorkout.values.containsKey("workoutType")) {
            return false;
        }
        if (getWorkoutType() == null ? actionMainToWorkout.getWorkoutType() == null : getWorkoutType().equals(actionMainToWorkout.getWorkoutType())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // With a workout type whose hash is h, the result is (h + 31) * 31 + the action id; a null
        // type counts as 0.
        return (((getWorkoutType() != null ? getWorkoutType().hashCode() : 0) + 31) * 31) + R.id.action_main_to_workout;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ActionMainToWorkout(actionId=").append(R.id.action_main_to_workout).append("){workoutType=");
        builder.append(getWorkoutType());
        builder.append("}");
        return builder.toString();
    }
}
