/*
 * Builds the navigation action R.id.action_workout_to_progress, whose only argument is a non-null
 * WorkoutType. The constructor puts the type into a map keyed by name. getArguments writes that
 * entry into a Bundle when the navigation library performs the action, while getWorkoutType,
 * equals and hashCode read the same entry.
 */
package app.navigation.workout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import org.torneno.wodTimer.R;
import org.torneno.wodtimer.domain.WorkoutType;

public class ActionWorkoutToProgress implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionWorkoutToProgress(WorkoutType workoutType, WorkoutFragmentDirections directions) {
    // This guard means getWorkoutType returns a non-null value for an instance built through this
    // constructor, unless the public map is changed afterwards.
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
      if (Parcelable.class.isAssignableFrom(WorkoutType.class) || workoutType == null) {
        __result.putParcelable("workoutType", Parcelable.class.cast(workoutType));
      } else if (Serializable.class.isAssignableFrom(WorkoutType.class)) {
        __result.putSerializable("workoutType", Serializable.class.cast(workoutType));
      } else {
        // Reached only when WorkoutType is neither Parcelable nor Serializable. That is a property
        // of the type rather than the value, so it fails on every call that has the key or on
        // none.
        throw new UnsupportedOperationException(WorkoutType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_workout_to_progress;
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
    // Comparing getClass rather than using instanceof keeps equals symmetric between this class
    // and any subclass.
    if (object == null || ActionWorkoutToProgress.class != object.getClass()) {
        return false;
    }
    ActionWorkoutToProgress that = (ActionWorkoutToProgress) object;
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
    // With a workout type hash of 4 and action id 9, the result is 31 + 4 = 35, then 35 * 31 + 9 =
    // 1094.
    int result = 1;
    result = 31 * result + (getWorkoutType() != null ? getWorkoutType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionWorkoutToProgress(actionId=" + getActionId() + "){"
        + "workoutType=" + getWorkoutType()
        + "}";
  }
}
