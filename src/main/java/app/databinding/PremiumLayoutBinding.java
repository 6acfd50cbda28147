package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the premium purchase screen. The monthly and yearly containers are typed only as View.
 */
public abstract class PremiumLayoutBinding extends ViewDataBinding {

    public final ImageView closeImage;

    public final ConstraintLayout mainContainer;

    public final View monthlyContainer;

    public final RadioButton monthlyRadio;

    public final TextView monthlyTitle;

    public final TextView monthlyPrice;

    public final TextView monthlyPriceText;

    public final ProgressBar progressBar;

    public final Button startPurchaseButton;

    public final View yearlyContainer;

    public final TextView yearlyDiscount;

    public final RadioButton yearlyRadio;

    public final TextView yearlyTitle;

    public final TextView yearlyPrice;

    public final TextView yearlyPriceText;

    /**
     * Takes 23 views but keeps 15. iconImage, noAdsCheck, removeAdsText, supportDevelopmentText,
     * supportDevelopmentCheck, titleText, workoutLogsText and workoutLogsCheck are accepted and
     * dropped. Callers must still pass them in this exact position.
     */
    public PremiumLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeImage, ImageView iconImage, ConstraintLayout mainContainer, View monthlyContainer, RadioButton monthlyRadio, TextView monthlyTitle, TextView monthlyPrice, TextView monthlyPriceText, ImageView noAdsCheck, ProgressBar progressBar, TextView removeAdsText, Button startPurchaseButton, TextView supportDevelopmentText, ImageView supportDevelopmentCheck, TextView titleText, TextView workoutLogsText, ImageView workoutLogsCheck, View yearlyContainer, TextView yearlyDiscount, RadioButton yearlyRadio, TextView yearlyTitle, TextView yearlyPrice, TextView yearlyPriceText) {
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.mainContainer = mainContainer;
        this.monthlyContainer = monthlyContainer;
        this.monthlyRadio = monthlyRadio;
        this.monthlyTitle = monthlyTitle;
        this.monthlyPrice = monthlyPrice;
        this.monthlyPriceText = monthlyPriceText;
        this.progressBar = progressBar;
        this.startPurchaseButton = startPurchaseButton;
        this.yearlyContainer = yearlyContainer;
        this.yearlyDiscount = yearlyDiscount;
        this.yearlyRadio = yearlyRadio;
        this.yearlyTitle = yearlyTitle;
        this.yearlyPrice = yearlyPrice;
        this.yearlyPriceText = yearlyPriceText;
    }

}
