/*
 * Holds the premium screen's views: the close image, the main container, a progress bar, the
 * purchase button, a yearly discount label, and two matching groups of container, radio button,
 * title, price and price text for the monthly and yearly offers. The constructor takes
 * twenty-three views and keeps fifteen. It drops the icon, the title, and the three feature texts
 * with their check images.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PremiumLayoutBinding extends ViewDataBinding {

    public final ImageView closeImage;

    public final ConstraintLayout mainContainer;

    /**
     * The offer containers are plain View references, so only View methods such as visibility or
     * click handling are available without a cast.
     */
    public final View premiumMonthlyContainer;

    public final RadioButton premiumMonthlyItemRadio;

    public final TextView premiumMonthlyItemTitle;

    public final TextView premiumMonthlyPrice;

    public final TextView premiumMonthlyPriceText;

    public final ProgressBar premiumProgress;

    public final Button startPurchaseButton;

    public final View premiumYearlyContainer;

    public final TextView premiumYearlyDiscount;

    public final RadioButton premiumYearlyItemRadio;

    public final TextView premiumYearlyItemTitle;

    public final TextView premiumYearlyPrice;

    public final TextView premiumYearlyPriceText;

    /**
     * The monthly parameters come before the progress bar and the yearly ones come last, while the
     * fields group them differently; pass views strictly by position.
     */
    public PremiumLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeImage, ImageView iconImage, ConstraintLayout mainContainer, View monthlyContainer, RadioButton monthlyRadio, TextView monthlyTitle, TextView monthlyPrice, TextView monthlyPriceText, ImageView noAdsCheck, ProgressBar progressBar, TextView removeAdsText, Button startPurchaseButton, TextView supportDevelopmentText, ImageView supportDevelopmentCheck, TextView titleText, TextView workoutLogsText, ImageView workoutLogsCheck, View yearlyContainer, TextView yearlyDiscount, RadioButton yearlyRadio, TextView yearlyTitle, TextView yearlyPrice, TextView yearlyPriceText) {
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.mainContainer = mainContainer;
        this.premiumMonthlyContainer = monthlyContainer;
        this.premiumMonthlyItemRadio = monthlyRadio;
        this.premiumMonthlyItemTitle = monthlyTitle;
        this.premiumMonthlyPrice = monthlyPrice;
        this.premiumMonthlyPriceText = monthlyPriceText;
        this.premiumProgress = progressBar;
        this.startPurchaseButton = startPurchaseButton;
        this.premiumYearlyContainer = yearlyContainer;
        this.premiumYearlyDiscount = yearlyDiscount;
        this.premiumYearlyItemRadio = yearlyRadio;
        this.premiumYearlyItemTitle = yearlyTitle;
        this.premiumYearlyPrice = yearlyPrice;
        this.premiumYearlyPriceText = yearlyPriceText;
    }

}
