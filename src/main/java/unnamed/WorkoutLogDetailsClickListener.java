/*
 * Handles clicks on the workout log details screen, with owner holding the
 * WorkoutLogDetailsFragment. Mode 0 calls popBackStackIfCurrent with the details fragment's id.
 * Mode 1 shares a screenshot of the bound root view. The first time, it draws that view to an
 * ARGB_8888 bitmap, writes it as a JPEG to screenshots/screenshot.jpg under the activity's
 * external cache directory and stores the file in the fragment's tempFile. Whenever a file is
 * stored, the click passes it to AppActions.shareFile. Other modes throw a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.core.view.ViewKt;
import androidx.databinding.ViewDataBinding;

import androidx.fragment.app.FragmentActivity;
import app.shared.common.util.AppActions;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.torneno.wodTimer.R;
import org.torneno.wodtimer.ui.fragments.logs.details.WorkoutLogDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutLogDetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;

    public WorkoutLogDetailsClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        File tempFile;
        switch (this.mode) {
            case 0:
                ((WorkoutLogDetailsFragment) this.owner).popBackStackIfCurrent(R.id.workoutLogDetailsFragment);
                return;
            case 1:
                WorkoutLogDetailsFragment workoutLogDetailsFragment = (WorkoutLogDetailsFragment) this.owner;
                // The screenshot is taken only once and reused for later shares.
                if (workoutLogDetailsFragment.tempFile == null) {
                    ViewDataBinding viewDataBinding = workoutLogDetailsFragment.binding;
                    // binding must be set by this point; if it is null, the else branch throws
                    // UninitializedPropertyAccessException naming binding.
                    if (viewDataBinding != null) {
                        View root = viewDataBinding.c;
                        Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
                        Bitmap bitmap = Bitmap.createBitmap(ViewKt.drawToBitmap(root, Bitmap.Config.ARGB_8888));
                        Activity activity = workoutLogDetailsFragment.requireActivity();
                        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
                        Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
                        try {
                            File directory = new File(activity.getExternalCacheDir(), "screenshots");
                            if (!directory.exists()) {
                                // The result of mkdir is not checked. If the directory is still
                                // missing, FileOutputStream throws FileNotFoundException, which is
                                // an IOException and lands in the catch below.
                                directory.mkdir();
                            }
                            // The file name never changes, so a new screenshot overwrites any
                            // earlier file at the same path.
                            File screenshotFile = new File(directory, "screenshot.jpg");
                            FileOutputStream fileOutputStream = new FileOutputStream(screenshotFile);
                            // Quality 100 is the top of the 0 to 100 range that compress accepts.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            tempFile = screenshotFile;
                        } catch (IOException ignored) {
                            // After a write failure the local stays null, so the fragment's
                            // tempFile stays unset and the next click tries to write again.
                            tempFile = null;
                        }
                        if (tempFile != null) {
                            workoutLogDetailsFragment.tempFile = tempFile;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                WorkoutLogDetailsFragment detailsFragment = (WorkoutLogDetailsFragment) this.owner;
                File screenshot = detailsFragment.tempFile;
                // If the write failed, this is null and the click does nothing.
                if (screenshot != null) {
                    FragmentActivity hostActivity = detailsFragment.requireActivity();
                    Intrinsics.checkExpressionValueIsNotNull(hostActivity, "requireActivity()");
                    AppActions.shareFile(hostActivity, screenshot);
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
