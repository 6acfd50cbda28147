/*
 * Holds final references to twenty views of one layout, including one EditText, several TextView
 * labels and values, and plain View separators. Each field is assigned once in the constructor.
 * LogDetailsBindingImpl supplies the views in the fixed parameter order, cast from its bindings
 * array.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LogDetailsBinding extends ViewDataBinding {
    public final View dateSeparator;
    public final TextView logDateValue;
    public final FrameLayout logDetailsAdFrame;
    public final ImageView backButton;
    public final View bubble;
    public final View colorIndicator;
    public final ImageView shareButton;
    public final TextView logDetailsTitle;
    /**
     * Typed as EditText so callers can read or change the entered text without casting.
     */
    public final EditText logNoteEditText;
    public final View notesBubble;
    public final TextView logRest;
    public final TextView logRestValue;
    public final TextView logRounds;
    public final TextView logRoundsValue;
    public final View logTimeCapSeparator;
    public final TextView logTimeCapValue;
    public final TextView logWork;
    public final TextView logWorkValue;
    public final View noteSeparator;
    public final View workoutDataSeparator;
    /**
     * Arguments are matched by position. Long runs of TextView and View parameters mean a swapped
     * pair still compiles but points a field at the wrong view. Several fields are renamed on the
     * way in: container becomes logDetailsAdFrame, titleText becomes logDetailsTitle, dateValue
     * becomes logDateValue and noteEditText becomes logNoteEditText.
     */
    public LogDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView dateText, View dateSeparator, TextView dateValue, FrameLayout container,
        ImageView backButton, View bubble, View colorIndicator, TextView dataTitle,
        TextView logNoteTitle, ImageView shareButton, TextView titleText, EditText noteEditText,
        View notesBubble, TextView restText, TextView restValue, TextView roundsText,
        TextView roundsValue, TextView timeCapText, View timeCapSeparator, TextView timeCapValue,
        TextView workText, TextView workValue, View noteSeparator, View workoutDataSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateSeparator = dateSeparator;
        this.logDateValue = dateValue;
        this.logDetailsAdFrame = container;
        this.backButton = backButton;
        this.bubble = bubble;
        this.colorIndicator = colorIndicator;
        this.shareButton = shareButton;
        this.logDetailsTitle = titleText;
        this.logNoteEditText = noteEditText;
        this.notesBubble = notesBubble;
        this.logRest = restText;
        this.logRestValue = restValue;
        this.logRounds = roundsText;
        this.logRoundsValue = roundsValue;
        this.logTimeCapSeparator = timeCapSeparator;
        this.logTimeCapValue = timeCapValue;
        this.logWork = workText;
        this.logWorkValue = workValue;
        this.noteSeparator = noteSeparator;
        this.workoutDataSeparator = workoutDataSeparator;
    }
}
