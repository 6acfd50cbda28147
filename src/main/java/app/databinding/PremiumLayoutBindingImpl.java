/*
 * Binds the premium layout. A static table places twenty-three views in slots 1 to 23, with slot 0
 * kept for the root. The private constructor casts each slot and hands them to the base
 * constructor in its own parameter order. It then clears the root's tag, records this binding on
 * the root and sets the dirty flag to 1. b() resets the flag and d() reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.torneno.wodTimer.R;

public class PremiumLayoutBindingImpl extends PremiumLayoutBinding {

    /**
     * Slots run from the close button at 1 to the purchase button at 23, which is not the base
     * constructor's order; the size 24 passed to g must stay one above the highest index, 23.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Any nonzero value makes d() report pending work; only b() sets it back to 0.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumClose, 1);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumMainContainer, 2);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumIcon, 3);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumTitle, 4);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumNoAdsCheck, 5);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumRemoveAds, 6);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumWorkoutLogsCheck, 7);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumWorkoutLogs, 8);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumSupportDevelopmentCheck, 9);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumSupportDevelopment, 10);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumProgress, 11);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumYearlyContainer, 12);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumYearlyItemRadio, 13);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumYearlyItemTitle, 14);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumYearlyPrice, 15);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumYearlyPriceText, 16);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumYearlyDiscount, 17);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumMonthlyContainer, 18);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumMonthlyItemRadio, 19);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumMonthlyItemTitle, 20);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumMonthlyPrice, 21);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumMonthlyPriceText, 22);
        PremiumLayoutBindingImpl.sViewsWithIds.put(R.id.premiumStartPurchase, 23);
    }

    public PremiumLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 24, PremiumLayoutBindingImpl.sViewsWithIds));
    }

    private PremiumLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast must match the view type in the layout or construction fails with
        // ClassCastException; for example, slot 18, the monthly container, is cast only to View,
        // while slot 19 must be a RadioButton.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
            (ImageView) bindings[3],
            (ConstraintLayout) bindings[2],
            (View) bindings[18],
            (RadioButton) bindings[19],
            (TextView) bindings[20],
            (TextView) bindings[21],
            (TextView) bindings[22],
            (ImageView) bindings[5],
            (ProgressBar) bindings[11],
            (TextView) bindings[6],
            (Button) bindings[23],
            (TextView) bindings[10],
            (ImageView) bindings[9],
            (TextView) bindings[4],
            (TextView) bindings[8],
            (ImageView) bindings[7],
            (View) bindings[12],
            (TextView) bindings[17],
            (RadioButton) bindings[13],
            (TextView) bindings[14],
            (TextView) bindings[15],
            (TextView) bindings[16]);
        // Slot 0 is filled even though the table has no entry for it, so the root must be a
        // ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Stores this binding as a tag on the root under R.id.dataBinding, so the root view
        // carries a reference to it.
        root.setTag(R.id.dataBinding, this);

        // The flag is written under the same lock that b() and d() take, so a concurrent d() sees
        // either the old value or the new one.
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        this.i();
    }

    @Override
    public void b() {
        synchronized(this) {
            this.mDirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
