/*
 * Binds the picker layout. The ID table maps four views to slots 1 to 4, and the private
 * constructor casts those slots, plus slot 0 for the root, into fields. It then tags the root with
 * this binding and sets the dirty flag. b() clears the flag and d() reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.torneno.wodTimer.R;
import org.torneno.wodtimer.ui.fragments.picker.PickerRecyclerView;

public class PickerLayoutBindingImpl extends PickerLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 before the constructor runs, 1 after it and 0 once b() runs; d() returns true for
     * any nonzero value.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        PickerLayoutBindingImpl.sViewsWithIds.put(R.id.rvOne, 1);
        PickerLayoutBindingImpl.sViewsWithIds.put(R.id.rvSeparator, 2);
        PickerLayoutBindingImpl.sViewsWithIds.put(R.id.rvTwo, 3);
        PickerLayoutBindingImpl.sViewsWithIds.put(R.id.pickerOk, 4);
    }

    public PickerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 5 covers slots 0 through 4, so adding a view to the table means raising it.
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 5, PickerLayoutBindingImpl.sViewsWithIds));
    }

    private PickerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The OK button in slot 4 is passed first because the base constructor takes it before the
        // pickers.
        super(bindingComponent, root, 0, (Button) bindings[4],
            (PickerRecyclerView) bindings[1],
            (TextView) bindings[2],
            (PickerRecyclerView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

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
