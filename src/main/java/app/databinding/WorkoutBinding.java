/*
 * Holds final references to nine views of one layout: four TextViews, a Button, a FrameLayout, two
 * ImageViews and the ConstraintLayout root. Each is assigned once in the constructor.
 * WorkoutBindingImpl supplies them, cast from its bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WorkoutBinding extends ViewDataBinding {
    public final TextView restPicker;
    public final TextView roundPicker;
    public final Button startButton;
    public final TextView workPicker;
    public final FrameLayout workoutAdFrame;
    public final ImageView backButton;
    public final ConstraintLayout workoutLayout;
    public final ImageView workoutImage;
    public final TextView workoutText;
    /**
     * Arguments are positional. restPicker and roundPicker are adjacent TextViews, and workPicker
     * follows after the Button, so swapping two still compiles but wires the wrong view. container
     * becomes workoutAdFrame and root becomes workoutLayout.
     */
    public WorkoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView restPicker, TextView roundPicker, Button startButton, TextView workPicker,
        FrameLayout container, ImageView backButton, ConstraintLayout root, ImageView workoutImage,
        TextView workoutText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.restPicker = restPicker;
        this.roundPicker = roundPicker;
        this.startButton = startButton;
        this.workPicker = workPicker;
        this.workoutAdFrame = container;
        this.backButton = backButton;
        this.workoutLayout = root;
        this.workoutImage = workoutImage;
        this.workoutText = workoutText;
    }
}
