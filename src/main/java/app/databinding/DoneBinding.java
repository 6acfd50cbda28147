/*
 * Holds final references to ten views of one layout: four TextViews, three ImageViews, a Button, a
 * FrameLayout and the ConstraintLayout root. Each field is assigned once in the constructor and
 * read directly by callers. DoneBindingImpl supplies the views, cast from its bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DoneBinding extends ViewDataBinding {
    public final TextView doneAmrapRounds;
    public final ImageView backButton;
    public final Button doneGoToMain;
    public final ImageView doneImage;
    public final TextView oneMoreButton;
    public final ImageView shareButton;
    public final TextView doneTime;
    public final TextView doneWorkoutName;
    public final FrameLayout workoutDoneAdFrame;
    public final ConstraintLayout doneLayout;
    /**
     * Arguments are matched by position only. Several TextView and ImageView parameters sit near
     * each other, so swapping two of the same type still compiles but wires a field to the wrong
     * view. Some names change on the way in: container becomes workoutDoneAdFrame and root becomes
     * doneLayout.
     */
    public DoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView amrapRoundsText, ImageView backButton, Button goToMainButton, ImageView doneImage,
        TextView oneMore, ImageView shareButton, TextView timeText, TextView workoutNameText,
        FrameLayout container, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneAmrapRounds = amrapRoundsText;
        this.backButton = backButton;
        this.doneGoToMain = goToMainButton;
        this.doneImage = doneImage;
        this.oneMoreButton = oneMore;
        this.shareButton = shareButton;
        this.doneTime = timeText;
        this.doneWorkoutName = workoutNameText;
        this.workoutDoneAdFrame = container;
        this.doneLayout = root;
    }
}
