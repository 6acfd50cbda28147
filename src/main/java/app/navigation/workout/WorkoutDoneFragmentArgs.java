/*
 * Rebuilds three arguments from a navigation Bundle: a workout type, a long forTimeTotalTime and
 * an int amrapRounds. fromBundle checks each key in turn and copies it into a map keyed by name,
 * throwing on the first one that is missing, so a returned instance holds all three. The typed
 * getters, equals, hashCode and toString then read from that map.
 */
package app.navigation.workout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import org.torneno.wodtimer.domain.WorkoutType;

public class WorkoutDoneFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; the long and int getters then throw NullPointerException on unboxing,
   * while getWorkoutType returns null.
   */
  public WorkoutDoneFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static WorkoutDoneFragmentArgs fromBundle(Bundle bundle) {
    WorkoutDoneFragmentArgs __result = new WorkoutDoneFragmentArgs();
    // Set before any read, so a Parcelable or Serializable WorkoutType stored in the bundle is
    // resolved with this class's class loader.
    bundle.setClassLoader(WorkoutDoneFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("workoutType")) {
      // Checks the declared type, not the value, so this throws either for every bundle that has
      // the key or for none.
      if (!Parcelable.class.isAssignableFrom(WorkoutType.class) && !Serializable.class.isAssignableFrom(WorkoutType.class)) {
        throw new UnsupportedOperationException(WorkoutType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      WorkoutType workoutType = (WorkoutType) bundle.get("workoutType");
      if (workoutType == null) {
        throw new IllegalArgumentException("Argument \"workoutType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("workoutType", workoutType);
    } else {
      throw new IllegalArgumentException("Required argument \"workoutType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("forTimeTotalTime")) {
      // Bundle.getLong returns 0 rather than failing when the stored value is not a long, so a
      // mistyped entry passes as zero; getInt below behaves the same way.
      long forTimeTotalTime = bundle.getLong("forTimeTotalTime");
      __result.arguments.put("forTimeTotalTime", forTimeTotalTime);
    } else {
      throw new IllegalArgumentException("Required argument \"forTimeTotalTime\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("amrapRounds")) {
      int amrapRounds = bundle.getInt("amrapRounds");
      __result.arguments.put("amrapRounds", amrapRounds);
    } else {
      throw new IllegalArgumentException("Required argument \"amrapRounds\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public WorkoutType getWorkoutType() {
    return (WorkoutType) arguments.get("workoutType");
  }

  @SuppressWarnings("unchecked")
  public long getForTimeTotalTime() {
    // Casting Object to long unboxes a Long; fromBundle always stores a Long here because the
    // primitive from getLong is autoboxed.
    return (long) arguments.get("forTimeTotalTime");
  }

  @SuppressWarnings("unchecked")
  public int getAmrapRounds() {
    return (int) arguments.get("amrapRounds");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || WorkoutDoneFragmentArgs.class != object.getClass()) {
        return false;
    }
    WorkoutDoneFragmentArgs that = (WorkoutDoneFragmentArgs) object;
    if (arguments.containsKey("workoutType") != that.arguments.containsKey("workoutType")) {
      return false;
    }
    if (getWorkoutType() != null ? !getWorkoutType().equals(that.getWorkoutType()) : that.getWorkoutType() != null) {
      return false;
    }
    if (arguments.containsKey("forTimeTotalTime") != that.arguments.containsKey("forTimeTotalTime")) {
      return false;
    }
    if (getForTimeTotalTime() != that.getForTimeTotalTime()) {
      return false;
    }
    if (arguments.containsKey("amrapRounds") != that.arguments.containsKey("amrapRounds")) {
      return false;
    }
    if (getAmrapRounds() != that.getAmrapRounds()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getWorkoutType() != null ? getWorkoutType().hashCode() : 0);
    // Folds the 64-bit value into 32 bits by XOR-ing its high half onto its low half: 0x100000005
    // gives 5 ^ 1 = 4.
    result = 31 * result + (int)(getForTimeTotalTime() ^ (getForTimeTotalTime() >>> 32));
    result = 31 * result + getAmrapRounds();
    return result;
  }

  @Override
  public String toString() {
    return "WorkoutDoneFragmentArgs{"
        + "workoutType=" + getWorkoutType()
        + ", forTimeTotalTime=" + getForTimeTotalTime()
        + ", amrapRounds=" + getAmrapRounds()
        + "}";
  }
}
