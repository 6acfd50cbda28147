/*
 * Binds the progress layout. The ID table places sixteen views in slots 3 to 18, with slot 0 for
 * the root, slot 1 for the ad frame and slot 2 for an included ad layout. The private constructor
 * casts the slots into the base fields, checks the included ad layout when present, clears the
 * root and frame tags, tags the root with this binding and sets the dirty flag. b() resets the
 * flag and d() reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.torneno.wodTimer.R;
import org.torneno.wodtimer.ui.fragments.progress.PieProgressView;

public class ProgressLayoutBindingImpl extends ProgressLayoutBinding {

    /**
     * The ID named progressBack maps to slot 3, which becomes progressBackImage, while the frame
     * in slot 1 becomes progressAdFrame; the size 19 passed to g must exceed the highest index,
     * 18.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        ProgressLayoutBindingImpl.sViewsWithIds.put(R.id.progressBack, 3);
        ProgressLayoutBindingImpl.sViewsWithIds.put(R.id.centerSeparatorY, 4);
        ProgressLayoutBindingImpl.sViewsWithIds.put(R.id.amrapAddRoundRipple, 5);
        ProgressLayoutBindingImpl.sViewsWithIds.put(R.id.amrapAddRoundText, 6);
        ProgressLayoutBindingImpl.sViewsWithIds.put(R.id.pieProgressView, 7);
        ProgressLayoutBindingImpl.sViewsWithIds.put(R.id.progressWorkoutName, 8);
        ProgressLayoutBindingImpl.sViewsWithIds.put(R.id.progressRoundsText, 9);
        ProgressLayoutBindingImpl.sViewsWithIds.put(R.id.progressSetsText, 10);
        ProgressLayoutBindingImpl.sViewsWithIds.put(R.id.progressTimeCapText, 11);
        ProgressLayoutBindingImpl.sViewsWithIds.put(R.id.progressCountdownSeconds, 12);
        ProgressLayoutBindingImpl.sViewsWithIds.put(R.id.progressTextContainer, 13);
        ProgressLayoutBindingImpl.sViewsWithIds.put(R.id.progressText, 14);
        ProgressLayoutBindingImpl.sViewsWithIds.put(R.id.progressButtonsSeparator, 15);
        ProgressLayoutBindingImpl.sViewsWithIds.put(R.id.startPauseButton, 16);
        ProgressLayoutBindingImpl.sViewsWithIds.put(R.id.forTimeResumeButton, 17);
        ProgressLayoutBindingImpl.sViewsWithIds.put(R.id.forTimeFinishButton, 18);
    }

    public ProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 19, ProgressLayoutBindingImpl.sViewsWithIds));
    }

    private ProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 13, the text container, is cast to LinearLayout and passed on even though the base
        // class drops it, so the view there must still be a LinearLayout.
        super(bindingComponent, root, 0, (ImageView) bindings[5],
            (TextView) bindings[6],
            (View) bindings[4],
            (Button) bindings[18],
            (Button) bindings[17],
            (PieProgressView) bindings[7],
            (FrameLayout) bindings[1],
            (ImageView) bindings[3],
            (View) bindings[15],
            (ConstraintLayout) bindings[0],
            (TextView) bindings[12],
            (TextView) bindings[9],
            (TextView) bindings[10],
            (TextView) bindings[14],
            (LinearLayout) bindings[13],
            (TextView) bindings[11],
            (TextView) bindings[8],
            (Button) bindings[16]);
        // Checks the included native ad layout.
        if (bindings[2] != null) {
            NativeAdViewBinding.bind((View) bindings[2]);
        }
        // These run after the base constructor has stored slots 1 and 0, so a null in either slot
        // throws NullPointerException here.
        this.progressAdFrame.setTag(null);
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Setting the flag to 1 before the final call leaves d() returning true until b() clears
        // it.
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
