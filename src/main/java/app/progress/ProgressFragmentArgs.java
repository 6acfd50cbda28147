/*
 * Holds the navigation argument for the progress screen: a required, non-null workout type that
 * fromBundle reads from a Bundle and stores in the arguments map. getWorkoutType, equals, hashCode
 * and toString all read that value back from the map.
 */
package app.progress;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;
import java.io.Serializable;
import java.util.HashMap;

import org.torneno.wodtimer.domain.WorkoutType;

public class ProgressFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static ProgressFragmentArgs fromBundle(Bundle bundle) {
        ProgressFragmentArgs progressFragmentArgs = new ProgressFragmentArgs();
        // The class loader is set before any read so the bundle can rebuild the stored WorkoutType
        // object with this app's classes.
        bundle.setClassLoader(ProgressFragmentArgs.class.getClassLoader());
        // The checks run in nesting order: missing key, then a type a Bundle cannot hold, then a
        // null value. Each throws a different exception, and only a present, non-null value
        // reaches the map.
        if (bundle.containsKey("workoutType")) {
            if (Parcelable.class.isAssignableFrom(WorkoutType.class) || Serializable.class.isAssignableFrom(WorkoutType.class)) {
                WorkoutType workoutType = (WorkoutType) bundle.get("workoutType");
                if (workoutType != null) {
                    progressFragmentArgs.arguments.put("workoutType", workoutType);
                    return progressFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"workoutType\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(WorkoutType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"workoutType\" is missing and does not have an android:defaultValue");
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
        if (obj != null && ProgressFragmentArgs.class == obj.getClass()) {
            ProgressFragmentArgs progressFragmentArgs = (ProgressFragmentArgs) obj;
            // Two instances are equal when both have or both lack the key, and their workout types
            // are both null or equal by equals.
            if (arguments.containsKey("workoutType") != progressFragmentArgs.arguments.containsKey("workoutType")) {
                return false;
            }
            return getWorkoutType() == null ? progressFragmentArgs.getWorkoutType() == null : getWorkoutType().equals(progressFragmentArgs.getWorkoutType());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Seeded with 31, so a null type hashes to 31 rather than 0, and a type whose hash is 5
        // gives 36.
        return 31 + (getWorkoutType() != null ? getWorkoutType().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ProgressFragmentArgs{workoutType=" + getWorkoutType() + "}";
    }
}
