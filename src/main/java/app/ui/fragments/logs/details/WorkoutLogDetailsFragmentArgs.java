/*
 * Navigation arguments for the log details screen, holding a single required long, logID, in a
 * map. fromBundle is the only path shown that fills the map, and a bundle without logID throws.
 * equals, hashCode and toString all read logID through getLogID.
 */
package app.ui.fragments.logs.details;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import java.util.HashMap;

public class WorkoutLogDetailsFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    public static WorkoutLogDetailsFragmentArgs fromBundle(Bundle bundle) {
        WorkoutLogDetailsFragmentArgs workoutLogDetailsFragmentArgs = new WorkoutLogDetailsFragmentArgs();
        // Sets the class loader before any key is read from the bundle.
        bundle.setClassLoader(WorkoutLogDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("logID")) {
            workoutLogDetailsFragmentArgs.values.put("logID", Long.valueOf(bundle.getLong("logID")));
            return workoutLogDetailsFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"logID\" is missing and does not have an android:defaultValue");
    }

    public long getLogID() {
        // Unboxing throws a NullPointerException if logID was never stored, as with an instance
        // made by the bare constructor.
        return ((Long) this.values.get("logID")).longValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WorkoutLogDetailsFragmentArgs.class != obj.getClass()) {
            return false;
        }
        WorkoutLogDetailsFragmentArgs workoutLogDetailsFragmentArgs = (WorkoutLogDetailsFragmentArgs) obj;
        if (this.values.containsKey("logID") != workoutLogDetailsFragmentArgs.values.containsKey("logID") || getLogID() != workoutLogDetailsFragmentArgs.getLogID()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the long's high and low halves into one int; for logID 5 the result is 31 + 5 =
        // 36.
        return 31 + ((int) (getLogID() ^ (getLogID() >>> 32)));
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("WorkoutLogDetailsFragmentArgs{logID=");
        builder.append(getLogID());
        builder.append("}");
        return builder.toString();
    }
}
