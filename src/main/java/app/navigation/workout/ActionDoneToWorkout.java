/*
 * Builds the navigation action R.id.action_done_to_workout, which carries one non-null
 * WorkoutType. The constructor stores the type in a map keyed by name. getArguments writes it into
 * a Bundle as a Parcelable or a Serializable, depending on how WorkoutType is declared. The
 * getter, equals, hashCode and toString read it back from that map.
 */
package app.navigation.workout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import org.torneno.wodTimer.R;
import org.torneno.wodtimer.domain.WorkoutType;

public class ActionDoneToWorkout implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionDoneToWorkout(WorkoutType workoutType, WorkoutDoneFragmentDirections directions) {
    // Because null is rejected here, getArguments only meets a null value if the public map is
    // edited directly.
    if (workoutType == null) {
      throw new IllegalArgumentException("Argument \"workoutType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("workoutType", workoutType);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("workoutType")) {
      WorkoutType workoutType = (WorkoutType) arguments.get("workoutType");
      // A null value goes through putParcelable because casting null to any type succeeds;
      // otherwise the choice rests on WorkoutType's declared interfaces.
      if (Parcelable.class.isAssignableFrom(WorkoutType.class) || workoutType == null) {
        __result.putParcelable("workoutType", Parcelable.class.cast(workoutType));
      } else if (Serializable.class.isAssignableFrom(WorkoutType.class)) {
        __result.putSerializable("workoutType", Serializable.class.cast(workoutType));
      } else {
        throw new UnsupportedOperationException(WorkoutType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_done_to_workout;
  }

  @SuppressWarnings("unchecked")
  public WorkoutType getWorkoutType() {
    return (WorkoutType) arguments.get("workoutType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ActionDoneToWorkout.class != object.getClass()) {
        return false;
    }
    ActionDoneToWorkout that = (ActionDoneToWorkout) object;
    // Key presence is checked before the value, so an absent key and a key mapped to null are told
    // apart.
    if (arguments.containsKey("workoutType") != that.arguments.containsKey("workoutType")) {
      return false;
    }
    if (getWorkoutType() != null ? !getWorkoutType().equals(that.getWorkoutType()) : that.getWorkoutType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 31 for each field; a type hash of 4 and action id 9 give 35,
    // then 1094.
    int result = 1;
    result = 31 * result + (getWorkoutType() != null ? getWorkoutType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionDoneToWorkout(actionId=" + getActionId() + "){"
        + "workoutType=" + getWorkoutType()
        + "}";
  }
}
