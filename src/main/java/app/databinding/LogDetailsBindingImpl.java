/*
 * Builds the concrete binding for one layout. viewIndexes assigns slots 3 to 25 to layout ids, and
 * the private constructor casts slots 0 to 25 and passes them in LogDetailsBinding's parameter
 * order. It keeps slot 0 in its own root field, then tags the views, sets the dirty mask to 0x1
 * and calls i(). b() and d() clear and test that mask under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.torneno.wodTimer.R;

public class LogDetailsBindingImpl extends LogDetailsBinding {
    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIndexes;
    static {
        // Each number is a position in the bindings array, so it must match the slot the
        // constructor casts for the intended parameter. Example: R.id.logNoteEditText maps to 24,
        // and bindings[24] is the EditText argument stored in logNoteEditText.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.logDetailsBack, 3);
        viewIndexes.put(R.id.logDetailsShare, 4);
        viewIndexes.put(R.id.logDetailsTitle, 5);
        viewIndexes.put(R.id.logDetailsColorIndicator, 6);
        viewIndexes.put(R.id.logDetailsDataTitle, 7);
        viewIndexes.put(R.id.logDetailsBubble, 8);
        viewIndexes.put(R.id.logTimeCap, 9);
        viewIndexes.put(R.id.logTimeCapValue, 10);
        viewIndexes.put(R.id.logTimeCapSeparator, 11);
        viewIndexes.put(R.id.logRounds, 12);
        viewIndexes.put(R.id.logRoundsValue, 13);
        viewIndexes.put(R.id.logWork, 14);
        viewIndexes.put(R.id.logWorkValue, 15);
        viewIndexes.put(R.id.logRest, 16);
        viewIndexes.put(R.id.logRestValue, 17);
        viewIndexes.put(R.id.logDateSeparator, 18);
        viewIndexes.put(R.id.logDate, 19);
        viewIndexes.put(R.id.logDateValue, 20);
        viewIndexes.put(R.id.workoutDataSeparator, 21);
        viewIndexes.put(R.id.logDetailsNoteTitle, 22);
        viewIndexes.put(R.id.logNotesBubble, 23);
        viewIndexes.put(R.id.logNoteEditText, 24);
        viewIndexes.put(R.id.noteSeparator, 25);
    }
    /**
     * Slot 0 cast to ConstraintLayout. LogDetailsBinding has no field for it, so this class keeps
     * it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public long mDirtyFlags = -1L;
    
    
    public LogDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 26 matches the slots 0 to 25 read below, and it must grow along with viewIndexes.
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 26, viewIndexes));
    }
    private LogDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. Slot 1 is the only
        // FrameLayout and becomes logDetailsAdFrame, while slot 0 goes to the root field instead
        // of the superclass. A cast that disagrees with the view in its slot throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[24]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[21]
            );
        // logDetailsAdFrame is already set by the super constructor, so it can be used before root
        // is assigned.
        this.logDetailsAdFrame.setTag(null);
        // This final field is set after super() returns, because Java runs the superclass
        // constructor before any of this body.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        if (bindings[2] != null) {
            NativeAdViewBinding.bind((android.view.View) bindings[2]);
        }
        // Here root is the View parameter, which shadows the root field set above. The keyed tag
        // stores this binding on the view that was passed in.
        root.setTag(R.id.dataBinding, this);
        // The mask is written under the lock that b() and d() use, since plain long writes are not
        // guaranteed atomic across threads. The initial -1 becomes 0x1 before i() runs.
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
