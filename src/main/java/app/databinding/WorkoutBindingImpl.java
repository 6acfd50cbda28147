/*
 * Builds the concrete binding for one layout. viewIndexes gives slots 3 to 9 to layout ids, and
 * the private constructor casts slots 0 to 9 and passes them in WorkoutBinding's parameter order.
 * It then tags the views, sets the dirty mask to 0x1 and calls i(). b() and d() clear and test
 * that mask under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.torneno.wodTimer.R;

public class WorkoutBindingImpl extends WorkoutBinding {
    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIndexes;
    static {
        // Example: R.id.roundPicker maps to 6, and bindings[6] is the second argument, stored in
        // roundPicker. restPicker is slot 8 but comes first in the argument list.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.workoutBack, 3);
        viewIndexes.put(R.id.workoutImage, 4);
        viewIndexes.put(R.id.workoutText, 5);
        viewIndexes.put(R.id.roundPicker, 6);
        viewIndexes.put(R.id.workPicker, 7);
        viewIndexes.put(R.id.restPicker, 8);
        viewIndexes.put(R.id.startButton, 9);
    }
    public long mDirtyFlags = -1L;
    
    
    public WorkoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 10 matches the slots 0 to 9 read below, and it must grow with any new viewIndexes
        // entry.
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 10, viewIndexes));
    }
    private WorkoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 2 may be null, so bind is only called for a present view.
        if (bindings[2] != null) {
            NativeAdViewBinding.bind((android.view.View) bindings[2]);
        }
        this.workoutAdFrame.setTag(null);
        this.workoutLayout.setTag(null);
        // The bare root is the View parameter. The keyed tag stores this binding on it.
        root.setTag(R.id.dataBinding, this);
        // The mask is written under the lock shared with b() and d(), since plain long writes are
        // not guaranteed atomic. 0x1 replaces the initial -1.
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
