/*
 * Builds the concrete binding for one layout. viewIndexes assigns slots 3 to 30 to layout ids, and
 * the private constructor casts slots 0 to 30 and passes them in SettingsBinding's parameter
 * order. It keeps slot 0 in its own root field, then tags the views, sets the dirty mask to 0x1
 * and calls i(). b() and d() clear and test that mask under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.torneno.wodTimer.R;

public class SettingsBindingImpl extends SettingsBinding {
    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIndexes;
    static {
        // Slot 0 is the root, slot 1 the frame and slot 2 an optional nested view, and none of
        // them has an entry. Example: R.id.soundSwitch maps to 8, and bindings[8] is cast to
        // Switch and passed as the soundSwitch argument. R.id.setting_3 maps to 19, which is
        // passed as the setting3Icon argument.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.settingsClose, 3);
        viewIndexes.put(R.id.settingsTitle, 4);
        viewIndexes.put(R.id.premiumMainContainer, 5);
        viewIndexes.put(R.id.soundPref, 6);
        viewIndexes.put(R.id.soundIcon, 7);
        viewIndexes.put(R.id.soundSwitch, 8);
        viewIndexes.put(R.id.soundSeparator, 9);
        viewIndexes.put(R.id.voicePref, 10);
        viewIndexes.put(R.id.voiceIcon, 11);
        viewIndexes.put(R.id.voiceSwitch, 12);
        viewIndexes.put(R.id.voiceSeparator, 13);
        viewIndexes.put(R.id.midReminderPref, 14);
        viewIndexes.put(R.id.midReminderIcon, 15);
        viewIndexes.put(R.id.midReminderSwitch, 16);
        viewIndexes.put(R.id.midReminderSeparator, 17);
        viewIndexes.put(R.id.countdownPref, 18);
        viewIndexes.put(R.id.setting_3, 19);
        viewIndexes.put(R.id.countdownSeconds, 20);
        viewIndexes.put(R.id.countdownSeparator, 21);
        viewIndexes.put(R.id.removeAdsPref, 22);
        viewIndexes.put(R.id.removeAdsIcon, 23);
        viewIndexes.put(R.id.removeAdsSeparator, 24);
        viewIndexes.put(R.id.settingsRateUs, 25);
        viewIndexes.put(R.id.reviewIcon, 26);
        viewIndexes.put(R.id.rateUsSeparator, 27);
        viewIndexes.put(R.id.settingsAbout, 28);
        viewIndexes.put(R.id.aboutIcon, 29);
        viewIndexes.put(R.id.aboutSeparator, 30);
    }
    /**
     * Slot 0 cast to ConstraintLayout. SettingsBinding has no field for it, so this class keeps
     * it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public long mDirtyFlags = -1L;
    
    
    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 31 matches the slots 0 to 30 read below, and it must grow with any new viewIndexes
        // entry.
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 31, viewIndexes));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: the first argument is
        // slot 29, and the settingsContainer argument is slot 1. A cast type that disagrees with
        // the view in that slot throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[29]
            , (android.view.View) bindings[30]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.view.View) bindings[17]
            , (android.widget.Switch) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.Switch) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[13]
            , (android.widget.Switch) bindings[12]
            );
        // Set after super() returns; the superclass constructor takes no slot-0 argument.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        if (bindings[2] != null) {
            NativeAdViewBinding.bind((android.view.View) bindings[2]);
        }
        this.settingsAdFrame.setTag(null);
        // The bare root is the View parameter, shadowing the field set above. The keyed tag stores
        // this binding on the view passed in.
        root.setTag(R.id.dataBinding, this);
        // The mask is written under the lock shared with b() and d(), since plain long writes are
        // not guaranteed atomic. 0x1 replaces the initial -1 before i() runs.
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
