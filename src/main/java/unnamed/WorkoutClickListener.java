/*
 * Handles clicks on the workout setup screen for a WorkoutFragment target. Index 0 leaves the
 * screen, indices 1 and 3 open the tabata rounds and rest pickers, index 2 opens the work-time
 * picker that matches the workout type, and index 4 opens the progress screen for that type. Each
 * forward navigation goes through navigateToAction with R.id.workoutFragment as its id argument.
 */
package unnamed;

import android.view.View;

import app.navigation.workout.ActionWorkoutToPicker;
import app.navigation.workout.ActionWorkoutToProgress;
import app.shared.common.util.AppActions;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import org.torneno.wodTimer.R;
import org.torneno.wodtimer.domain.WorkoutType;
import org.torneno.wodtimer.ui.fragments.picker.PickerType;
import org.torneno.wodtimer.ui.fragments.workout.WorkoutFragment;

public final class WorkoutClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    /**
     * Target must be a WorkoutFragment; an index outside 0 to 4 throws a NullPointerException on
     * click.
     */
    public WorkoutClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                WorkoutFragment workoutFragment = (WorkoutFragment) this.target;
                // Asks to pop this screen by its own id, R.id.workoutFragment, rather than
                // navigating forward.
                workoutFragment.popBackStackIfCurrent(R.id.workoutFragment);
                return;
            case 1:
                // Every picker opened from here receives the current workout's
                // buttonBackgroundRes.
                ActionWorkoutToPicker action = AppActions.actionWorkoutToPicker(PickerType.ROUNDS_TABATA, ((WorkoutFragment) this.target).workout.buttonBackgroundRes);
                Intrinsics.checkExpressionValueIsNotNull(action, "WorkoutFragmentDirection…t.buttonsBackgroundResId)");
                ((WorkoutFragment) this.target).navigateToAction(R.id.workoutFragment, action);
                return;
            case 2:
                WorkoutType workoutType = ((WorkoutFragment) this.target).workoutType;
                // workoutType must be set before cases 2 and 4 are clicked; a null value throws
                // UninitializedPropertyAccessException.
                if (workoutType != null) {
                    PickerType type;
                    // The picker is chosen by ordinal, so reordering the WorkoutType constants
                    // changes which picker opens; for example, ordinal 2 opens WORK_EMOM. An
                    // ordinal of 4 or more throws NoWhenBranchMatchedException.
                    int ordinal = workoutType.ordinal();
                    if (ordinal == 0) {
                        type = PickerType.WORK_AMRAP;
                    } else if (ordinal == 1) {
                        type = PickerType.WORK_FOR_TIME;
                    } else if (ordinal == 2) {
                        type = PickerType.WORK_EMOM;
                    } else if (ordinal == 3) {
                        type = PickerType.WORK_TABATA;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    ActionWorkoutToPicker workAction = AppActions.actionWorkoutToPicker(type, ((WorkoutFragment) this.target).workout.buttonBackgroundRes);
                    Intrinsics.checkExpressionValueIsNotNull(workAction, "WorkoutFragmentDirection…t.buttonsBackgroundResId)");
                    ((WorkoutFragment) this.target).navigateToAction(R.id.workoutFragment, workAction);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("workoutType");
                throw null;
            case 3:
                // Same as case 1 but with REST_TABATA, so the rounds and rest pickers get the same
                // button background.
                ActionWorkoutToPicker restAction = AppActions.actionWorkoutToPicker(PickerType.REST_TABATA, ((WorkoutFragment) this.target).workout.buttonBackgroundRes);
                Intrinsics.checkExpressionValueIsNotNull(restAction, "WorkoutFragmentDirection…t.buttonsBackgroundResId)");
                ((WorkoutFragment) this.target).navigateToAction(R.id.workoutFragment, restAction);
                return;
            case 4:
                WorkoutType progressWorkoutType = ((WorkoutFragment) this.target).workoutType;
                if (progressWorkoutType != null) {
                    // Passes the workout type itself, not a picker type, to the progress screen's
                    // directions.
                    ActionWorkoutToProgress progressAction = new ActionWorkoutToProgress(progressWorkoutType, null);
                    Intrinsics.checkExpressionValueIsNotNull(progressAction, "WorkoutFragmentDirection…utToProgress(workoutType)");
                    ((WorkoutFragment) this.target).navigateToAction(R.id.workoutFragment, progressAction);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("workoutType");
                throw null;
            default:
                throw null;
        }
    }
}
