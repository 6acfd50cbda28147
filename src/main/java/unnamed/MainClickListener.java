/*
 * Routes clicks from the main screen, with one listener class serving several buttons. The mode
 * given at construction picks the action, and owner holds the MainFragment it acts on. Modes 0 and
 * 1 build an Intent for a custom action, limit it to the app's own package and start it from the
 * fragment's activity. Modes 2 to 5 pass a workout type to MainFragment.navigateToWorkout instead.
 * Any other mode throws a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.torneno.wodtimer.domain.WorkoutType;
import org.torneno.wodtimer.ui.fragments.main.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it is the only input that decides which branch onClick takes.
     */
    public final int mode;
    /**
     * Declared as Object, but every branch casts it to MainFragment, so any other owner fails with
     * ClassCastException on the first click.
     */
    public final Object owner;

    public MainClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Activity activity;
        String packageName;
        Intent intent;
        switch (this.mode) {
            case 0:
                activity = ((MainFragment) this.owner).requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
                packageName = activity.getPackageName();
                Intrinsics.checkExpressionValueIsNotNull(packageName, "activity.packageName");
                // setPackage lets only components inside this app resolve the action, so another
                // app that declares the same action string cannot receive it.
                intent = new Intent("action.workouts.log.open").setPackage(packageName);
                Intrinsics.checkExpressionValueIsNotNull(intent, "Intent(\"action.workouts.…).setPackage(packageName)");
                break;
            case 1:
                activity = ((MainFragment) this.owner).requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
                packageName = activity.getPackageName();
                Intrinsics.checkExpressionValueIsNotNull(packageName, "activity.packageName");
                intent = new Intent("action.workout.settings.open").setPackage(packageName);
                Intrinsics.checkExpressionValueIsNotNull(intent, "Intent(\"action.workout.s…).setPackage(packageName)");
                break;
            case 2:
                // The navigation branches return early and skip the startActivity call that modes
                // 0 and 1 share.
                MainFragment.navigateToWorkout((MainFragment) this.owner, WorkoutType.AMRAP);
                return;
            case 3:
                MainFragment.navigateToWorkout((MainFragment) this.owner, WorkoutType.FOR_TIME);
                return;
            case 4:
                MainFragment.navigateToWorkout((MainFragment) this.owner, WorkoutType.EMOM);
                return;
            case 5:
                MainFragment.navigateToWorkout((MainFragment) this.owner, WorkoutType.TABATA);
                return;
            default:
                throw null;
        }
        // Reached only from modes 0 and 1, which both assign activity and intent before they
        // break.
        activity.startActivity(intent);
    }
}
