/*
 * Builds the concrete binding for one layout. viewIndexes gives slots to layout ids, and the
 * private constructor casts each slot to its view type and passes them to DoneBinding in its
 * parameter order. It then tags the views, sets the dirty mask to 0x1 and calls i(). b() clears
 * the mask and d() tests it, and both lock on this instance as the constructor does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.torneno.wodTimer.R;

public class DoneBindingImpl extends DoneBinding {
    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIndexes;
    static {
        // Slots 3 to 10 come from ids here. Slots 0 to 2 have no entry, yet the constructor reads
        // them as the root layout, the frame and an optional nested view. Example:
        // R.id.doneAmrapRounds maps to 8, and bindings[8] is the first TextView argument, which
        // ends up in doneAmrapRounds.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.doneBack, 3);
        viewIndexes.put(R.id.doneShare, 4);
        viewIndexes.put(R.id.doneImage, 5);
        viewIndexes.put(R.id.doneWorkoutName, 6);
        viewIndexes.put(R.id.doneTime, 7);
        viewIndexes.put(R.id.doneAmrapRounds, 8);
        viewIndexes.put(R.id.doneOneMore, 9);
        viewIndexes.put(R.id.doneGoToMain, 10);
    }
    public long mDirtyFlags = -1L;
    
    
    public DoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 11 matches the slots 0 to 10 read by the private constructor. A new viewIndexes
        // entry needs this count raised with it.
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 11, viewIndexes));
    }
    private DoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Slot 2 may be null, so bind is called only when that slot holds a view.
        if (bindings[2] != null) {
            NativeAdViewBinding.bind((android.view.View) bindings[2]);
        }
        this.workoutDoneAdFrame.setTag(null);
        this.doneLayout.setTag(null);
        // Stores this binding on the root View parameter under the dataBinding key, so it can be
        // fetched back from that view.
        root.setTag(R.id.dataBinding, this);
        // The 64-bit mask is written under the same lock that b() and d() take, because plain long
        // writes are not guaranteed atomic across threads. The initial -1 is replaced by 0x1
        // before i() is called.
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
