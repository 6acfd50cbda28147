/*
 * Binds one layout as a concrete class that extends ProgressLayoutBinding directly. viewIndexes
 * gives slots 3 to 17 to layout ids, and the private constructor casts slots 0 to 17 and passes
 * them, plus one null, in the superclass parameter order. It then tags the views, sets the dirty
 * mask to 0x1 and calls i(). b() and d() clear and test that mask under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.torneno.wodTimer.R;

public class TimerBinding extends ProgressLayoutBinding  {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIndexes;
    static {
        // Slots 0 to 2 have no entry here. Example: R.id.pieProgressView maps to 7, and
        // bindings[7] is cast to PieProgressView for the sixth argument.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.progressBack, 3);
        viewIndexes.put(R.id.centerSeparatorY, 4);
        viewIndexes.put(R.id.amrapAddRoundRipple, 5);
        viewIndexes.put(R.id.amrapAddRoundText, 6);
        viewIndexes.put(R.id.pieProgressView, 7);
        viewIndexes.put(R.id.progressWorkoutName, 8);
        viewIndexes.put(R.id.progressRoundsText, 9);
        viewIndexes.put(R.id.progressSetsText, 10);
        viewIndexes.put(R.id.progressTimeCapText, 11);
        viewIndexes.put(R.id.progressCountdownSeconds, 12);
        viewIndexes.put(R.id.progressText, 13);
        viewIndexes.put(R.id.progressButtonsSeparator, 14);
        viewIndexes.put(R.id.startPauseButton, 15);
        viewIndexes.put(R.id.forTimeResumeButton, 16);
        viewIndexes.put(R.id.forTimeFinishButton, 17);
    }
    /**
     * Starts at -1, but the constructor sets it to 0x1 before i() runs.
     */
    public long mDirtyFlags = -1L;
    
    
    public TimerBinding(DataBindingComponent bindingComponent, View root) {
        // The 18 matches the slots 0 to 17 read below.
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 18, viewIndexes));
    }
    private TimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 17, 16 and 15 are all Buttons, passed fourth, fifth and last. Their order must
        // therefore follow the superclass parameters, not the slot numbers. The LinearLayout
        // position receives a null literal instead of a slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (org.torneno.wodtimer.ui.fragments.progress.PieProgressView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) null
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[15]
            );
        // Slot 2 may be null, so bind is only called for a present view.
        if (bindings[2] != null) {
            NativeAdViewBinding.bind((android.view.View) bindings[2]);
        }
        // progressAdFrame and rootLayout are inherited from ProgressLayoutBinding and must already
        // be set by its constructor, or these calls throw NullPointerException.
        this.progressAdFrame.setTag(null);
        this.rootLayout.setTag(null);
        // The bare root is the View parameter. The keyed tag stores this binding on it.
        root.setTag(R.id.dataBinding, this);
        // The mask is written under the lock shared with b() and d(), so the 64-bit value is seen
        // whole.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        i();
    }

    @Override
    public void b() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
