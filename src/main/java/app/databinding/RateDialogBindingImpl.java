/*
 * Builds the concrete binding for one layout. viewIndexes gives slots 1 to 8 to layout ids, and
 * the private constructor casts slots 0 to 8 and passes them to RateDialogBinding in its parameter
 * order. It then tags the root, sets the dirty mask to 0x1 and calls i(). b() and d() clear and
 * test that mask under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.torneno.wodTimer.R;

public class RateDialogBindingImpl extends RateDialogBinding {
    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIndexes;
    static {
        // Slots start at 1 because this constructor reads no frame or nested-view slot, and slot 0
        // is the root. Example: R.id.rateFiveStars maps to 7, and bindings[7] is the third
        // argument, stored in rateFiveStars.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.rateTitle, 1);
        viewIndexes.put(R.id.rateSubtitle, 2);
        viewIndexes.put(R.id.rateOneStar, 3);
        viewIndexes.put(R.id.rateTwoStars, 4);
        viewIndexes.put(R.id.rateThreeStars, 5);
        viewIndexes.put(R.id.rateForStars, 6);
        viewIndexes.put(R.id.rateFiveStars, 7);
        viewIndexes.put(R.id.rateButton, 8);
    }
    public long mDirtyFlags = -1L;
    
    
    public RateDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 9 matches the slots 0 to 8 read below.
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 9, viewIndexes));
    }
    private RateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // this.root is the inherited field holding slot 0, while the bare root on the next line is
        // the View parameter.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The mask is written under the same lock as b() and d(), so the 64-bit value is seen
        // whole. 0x1 replaces the initial -1 before i() runs.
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
