/*
 * Wires the about layout. A static table maps each view ID to a slot in the views array. The
 * private constructor casts those slots into the base class fields, tags the root with this
 * binding and marks it dirty. b() clears the dirty flag and d() reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.torneno.wodTimer.R;

public class AboutLayoutBindingImpl extends AboutLayoutBinding {

    /**
     * Slot indices start at 1 because slot 0 holds the root ConstraintLayout, which has no entry
     * here; the size 7 passed to g must exceed the highest index, 6.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, and is set to 1 in the constructor; any nonzero value makes
     * d() return true.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        AboutLayoutBindingImpl.sViewsWithIds.put(R.id.aboutBack, 1);
        AboutLayoutBindingImpl.sViewsWithIds.put(R.id.aboutTitleText, 2);
        AboutLayoutBindingImpl.sViewsWithIds.put(R.id.aboutIcon, 3);
        AboutLayoutBindingImpl.sViewsWithIds.put(R.id.aboutVersion, 4);
        AboutLayoutBindingImpl.sViewsWithIds.put(R.id.aboutFeedback, 5);
        AboutLayoutBindingImpl.sViewsWithIds.put(R.id.aboutCopyright, 6);
    }

    public AboutLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 7, AboutLayoutBindingImpl.sViewsWithIds));
    }

    private AboutLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1],
            (TextView) bindings[6],
            (TextView) bindings[5],
            (ImageView) bindings[3],
            (TextView) bindings[2],
            (TextView) bindings[4]);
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
