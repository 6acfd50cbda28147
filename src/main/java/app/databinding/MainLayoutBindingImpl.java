/*
 * Binds the main layout in one pass. The ID table fixes which slot of the views array each view
 * lands in. The private constructor casts those slots into the base fields, checks the included ad
 * layout, tags the root with this binding and sets the dirty flag to 1. b() resets the flag to 0
 * and d() reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.torneno.wodTimer.R;

public class MainLayoutBindingImpl extends MainLayoutBinding {

    /**
     * Indices start at 3 because slot 0 is the root layout, slot 1 the ad frame and slot 2 the
     * included ad view, and none of these is listed here; the size 10 passed to g must exceed the
     * highest index, 9.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        MainLayoutBindingImpl.sViewsWithIds.put(R.id.mainSettings, 3);
        MainLayoutBindingImpl.sViewsWithIds.put(R.id.mainLog, 4);
        MainLayoutBindingImpl.sViewsWithIds.put(R.id.mainImage, 5);
        MainLayoutBindingImpl.sViewsWithIds.put(R.id.mainAmrapButton, 6);
        MainLayoutBindingImpl.sViewsWithIds.put(R.id.mainForTimeButton, 7);
        MainLayoutBindingImpl.sViewsWithIds.put(R.id.mainEmomButton, 8);
        MainLayoutBindingImpl.sViewsWithIds.put(R.id.mainTabataButton, 9);
    }

    public MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 10, MainLayoutBindingImpl.sViewsWithIds));
    }

    private MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1],
            (Button) bindings[6],
            (ConstraintLayout) bindings[0],
            (Button) bindings[8],
            (Button) bindings[7],
            (ImageView) bindings[5],
            (ImageView) bindings[4],
            (ImageView) bindings[3],
            (Button) bindings[9]);
        // Both tags are cleared through the base fields, which super has just filled from slots 1
        // and 0, so a null in either slot throws NullPointerException here.
        this.mainAdFrame.setTag(null);
        this.rootLayout.setTag(null);
        // Checks the included native ad layout.
        if (bindings[2] != null) {
            NativeAdViewBinding.bind((View) bindings[2]);
        }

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
