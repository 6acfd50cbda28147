/*
 * Rebuilds the single WorkoutType argument from a navigation Bundle. fromBundle checks that the
 * key is present and non-null, then stores the value in a map keyed by name. getWorkoutType,
 * equals, hashCode and toString read it back from there. An instance made with the no-argument
 * constructor has an empty map, so its getter returns null.
 */
package app.navigation.workout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import org.torneno.wodtimer.domain.WorkoutType;

public class WorkoutFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public WorkoutFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static WorkoutFragmentArgs fromBundle(Bundle bundle) {
    WorkoutFragmentArgs __result = new WorkoutFragmentArgs();
    // Must run before bundle.get, so the stored WorkoutType is unparcelled or deserialized with
    // this class's class loader.
    bundle.setClassLoader(WorkoutFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("workoutType")) {
      if (!Parcelable.class.isAssignableFrom(WorkoutType.class) && !Serializable.class.isAssignableFrom(WorkoutType.class)) {
        throw new UnsupportedOperationException(WorkoutType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Bundle.get returns the stored object as is; the cast throws ClassCastException if another
      // type was put under this key.
      WorkoutType workoutType = (WorkoutType) bundle.get("workoutType");
      if (workoutType == null) {
        throw new IllegalArgumentException("Argument \"workoutType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("workoutType", workoutType);
    } else {
      throw new IllegalArgumentException("Required argument \"workoutType\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    if (object == null || WorkoutFragmentArgs.class != object.getClass()) {
        return false;
    }
    WorkoutFragmentArgs that = (WorkoutFragmentArgs) object;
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
    // A workout type hashing to 4 gives 31 + 4 = 35; a missing or null type gives 31.
    int result = 1;
    result = 31 * result + (getWorkoutType() != null ? getWorkoutType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WorkoutFragmentArgs{"
        + "workoutType=" + getWorkoutType()
        + "}";
  }
}
