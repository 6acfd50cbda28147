/*
 * Holds final references to seven views of one layout: a Button, the ConstraintLayout root and
 * five star ImageViews. Each is assigned once in the constructor. RateDialogBindingImpl supplies
 * them, cast from its bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RateDialogBinding extends ViewDataBinding {
    public final Button rateButton;
    public final ConstraintLayout root;
    public final ImageView rateFiveStars;
    public final ImageView rateForStars;
    public final ImageView rateOneStar;
    public final ImageView rateThreeStars;
    public final ImageView rateTwoStars;
    /**
     * Arguments are positional and listed in alphabetical name order, so the stars come as five,
     * four, one, three, two. A caller must follow this list rather than counting stars.
     */
    public RateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button rateButton, ConstraintLayout root, ImageView rateFiveStars, ImageView rateForStars,
        ImageView rateOneStar, TextView rateSubtitle, ImageView rateThreeStars, TextView rateTitle,
        ImageView rateTwoStars) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rateButton = rateButton;
        this.root = root;
        this.rateFiveStars = rateFiveStars;
        this.rateForStars = rateForStars;
        this.rateOneStar = rateOneStar;
        this.rateThreeStars = rateThreeStars;
        this.rateTwoStars = rateTwoStars;
    }
}
