/*
 * Holds the workout progress screen's views for callers. These are the pie progress view, the text
 * views for name, rounds, sets, time cap, countdown and progress, the AMRAP add-round controls,
 * the start/pause, For Time resume and finish buttons, and the surrounding frame, separators and
 * root. The constructor copies seventeen of its eighteen view arguments into fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.torneno.wodtimer.ui.fragments.progress.PieProgressView;

public abstract class ProgressLayoutBinding extends ViewDataBinding {

    public final ImageView amrapAddRoundRipple;

    public final TextView amrapAddRoundText;

    /**
     * Typed as plain View, as is progressButtonsSeparator, so only View methods apply without a
     * cast.
     */
    public final View centerSeparator;

    public final Button forTimeFinishButton;

    public final Button forTimeResumeButton;

    public final Button startPauseButton;

    public final TextView progressCountdownSeconds;

    public final TextView progressText;

    public final TextView progressRoundsText;

    public final TextView progressSetsText;

    public final TextView progressTimeCapText;

    public final TextView progressWorkoutName;

    public final PieProgressView pieProgressView;

    /**
     * Passed in as progressBackFrame but stored under this name; the binding impl fills it from
     * slot 1, which has no ID table entry.
     */
    public final FrameLayout progressAdFrame;

    public final ImageView progressBackImage;

    public final View progressButtonsSeparator;

    /**
     * The root layout is exposed here, unlike About, Picker and Premium, whose impls keep the root
     * in their own rootLayout field.
     */
    public final ConstraintLayout rootLayout;

    /**
     * progressTextContainer is accepted but not kept. The parameter order differs from the field
     * order, so callers must pass views by position.
     */
    public ProgressLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView amrapAddRoundRipple, TextView amrapAddRoundText, View centerSeparator, Button forTimeFinishButton, Button forTimeResumeButton, PieProgressView pieProgressView, FrameLayout progressBackFrame, ImageView progressBackImage, View progressButtonsSeparator, ConstraintLayout rootLayout, TextView countdownSecondsText, TextView roundsText, TextView setsText, TextView progressText, LinearLayout progressTextContainer, TextView timeCapText, TextView workoutNameText, Button startPauseButton) {
        super(bindingComponent, root, localFieldCount);
        this.amrapAddRoundRipple = amrapAddRoundRipple;
        this.amrapAddRoundText = amrapAddRoundText;
        this.centerSeparator = centerSeparator;
        this.forTimeFinishButton = forTimeFinishButton;
        this.forTimeResumeButton = forTimeResumeButton;
        this.pieProgressView = pieProgressView;
        this.progressAdFrame = progressBackFrame;
        this.progressBackImage = progressBackImage;
        this.progressButtonsSeparator = progressButtonsSeparator;
        this.rootLayout = rootLayout;
        this.progressCountdownSeconds = countdownSecondsText;
        this.progressRoundsText = roundsText;
        this.progressSetsText = setsText;
        this.progressText = progressText;
        this.progressTimeCapText = timeCapText;
        this.progressWorkoutName = workoutNameText;
        this.startPauseButton = startPauseButton;
    }

}
