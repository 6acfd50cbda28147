/*
 * Handles clicks on the workout-finished screen for a WorkoutDoneFragment target: indices 0 and 2
 * both return to the workout, 3 goes to the main screen, and 1 shares a screenshot of the screen.
 * Sharing renders the bound view to a bitmap, writes it as a JPEG into the external cache, and
 * keeps the file in the fragment's tempFile so later shares can reuse it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.core.view.ViewKt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActionOnlyNavDirections;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import app.shared.common.util.AppActions;
import kotlin.jvm.internal.Intrinsics;
import org.torneno.wodTimer.R;
import org.torneno.wodtimer.ui.fragments.workout.WorkoutDoneFragment;

public final class WorkoutDoneClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    /**
     * Target must be a WorkoutDoneFragment; an index other than 0 to 3 throws a
     * NullPointerException on click.
     */
    public WorkoutDoneClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        if (i == 0) {
            WorkoutDoneFragment.navigateToWorkout((WorkoutDoneFragment) this.target);
        } else if (i == 1) {
            WorkoutDoneFragment workoutDoneFragment = (WorkoutDoneFragment) this.target;
            // The screenshot is taken once and reused for later shares.
            if (workoutDoneFragment.tempFile == null) {
                ViewDataBinding viewDataBinding = workoutDoneFragment.binding;
                // A null binding throws UninitializedPropertyAccessException, but only while no
                // screenshot has been saved yet.
                if (viewDataBinding != null) {
                    View rootView = viewDataBinding.c;
                    Intrinsics.checkExpressionValueIsNotNull(rootView, "binding.root");
                    // Renders the view held in binding.c in ARGB_8888 color, then makes a separate
                    // bitmap from it to compress.
                    Bitmap bitmap = Bitmap.createBitmap(ViewKt.drawToBitmap(rootView, Bitmap.Config.ARGB_8888));
                    File file = null;
                    Activity activity = workoutDoneFragment.requireActivity();
                    Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
                    Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
                    try {
                        File screenshotDir = new File(activity.getExternalCacheDir(), "screenshots");
                        // The screenshots folder is created on first use, and every capture writes
                        // to the same screenshot.jpg path, replacing any earlier image.
                        if (!screenshotDir.exists())
                            screenshotDir.mkdir();
                        File imageFile = new File(screenshotDir, "screenshot.jpg");
                        FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                        // Quality 100 is the highest JPEG setting, so the format applies as little
                        // loss as it allows.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        file = imageFile;
                    } catch (IOException e) {
                    }
                    // An IOException leaves file null, so tempFile stays unset, nothing is shared,
                    // and the next click tries the capture again.
                    if (file != null) {
                        workoutDoneFragment.tempFile = file;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            File screenshotFile = workoutDoneFragment.tempFile;
            // Sharing runs only when a file exists, whether it was just written or kept from an
            // earlier click.
            if (screenshotFile != null) {
                FragmentActivity shareActivity = workoutDoneFragment.requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(shareActivity, "requireActivity()");
                AppActions.shareFile(shareActivity, screenshotFile);
            }
        } else if (i == 2) {
            WorkoutDoneFragment.navigateToWorkout((WorkoutDoneFragment) this.target);
        } else if (i == 3) {
            WorkoutDoneFragment doneFragment = (WorkoutDoneFragment) this.target;
            int defaultId = WorkoutDoneFragment.DEFAULT_ID;
            Objects.requireNonNull(doneFragment);
            // Navigates to the main screen through action_done_to_main, passing
            // R.id.workoutDoneFragment as the id argument.
            ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_done_to_main);
            Intrinsics.checkExpressionValueIsNotNull(action, "WorkoutDoneFragmentDirections.actionDoneToMain()");
            doneFragment.navigateToAction(R.id.workoutDoneFragment, action);
        } else {
            throw null;
        }
    }
}
