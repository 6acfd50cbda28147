/*
 * Binds the workout-log screen layout: the constructor receives 17 view slots, passes them to
 * MainBinding, binds the included native ad layout in slot 3 and checks that the ad layout in slot
 * 4 holds every view it needs. No data values are bound; dirtyFlags starts at 1 and b() only
 * clears it, so d() reports pending work only until b() first runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import nl.dionsegijn.konfetti.KonfettiView;

import org.torneno.wodTimer.R;

public class WorkoutLogBinding extends MainBinding {
    /**
     * Maps each layout view ID to its slot in the 17-entry array; slots 0 to 4 have no entry in
     * this map.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.workoutLogClose, 5);
        VIEW_IDS.put(R.id.workoutLogTitle, 6);
        VIEW_IDS.put(R.id.workoutLogGiftAd, 7);
        VIEW_IDS.put(R.id.logsSearchContainer, 8);
        VIEW_IDS.put(R.id.logsSearchIcon, 9);
        VIEW_IDS.put(R.id.logsSearchEditText, 10);
        VIEW_IDS.put(R.id.logsSearchClose, 11);
        VIEW_IDS.put(R.id.logsRecyclerView, 12);
        VIEW_IDS.put(R.id.logsNoRecords, 13);
        VIEW_IDS.put(R.id.logsGiftAdContainer, 14);
        VIEW_IDS.put(R.id.logsGiftAdClose, 15);
        VIEW_IDS.put(R.id.logsKonfetti, 16);
    }

    public WorkoutLogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 17, VIEW_IDS));
    }

    private WorkoutLogBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot order in this call must match MainBinding's constructor parameters; a slot whose
        // view has another type fails its cast with ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) objects[2], (FrameLayout) objects[1], (ImageView) objects[15], (ConstraintLayout) objects[14], (KonfettiView) objects[16], (ConstraintLayout) objects[0], (TextView) objects[13], (RecyclerView) objects[12], (ImageView) objects[11], (LinearLayout) objects[8], (EditText) objects[10], (ImageView) objects[9], (ImageView) objects[5], (ImageView) objects[7], (TextView) objects[6]);
        primaryFrame.setTag(null);
        secondaryFrame.setTag(null);
        contentLayout.setTag(null);
        // Slot 3 is optional; its ad binding is created only when the slot holds a view.
        if (objects[3] != null) {
            NativeAdViewBinding.bind((View) objects[3]);
        }
        // The included native ad layout must contain all of its required views
        nativeAdCheck:
        if (objects[4] != null) {
            View adRoot = (View) objects[4];
            int missingId = R.id.ad_call_to_action;
            if ((Button) adRoot.findViewById(R.id.ad_call_to_action) != null) {
                missingId = R.id.ad_content_description;
                if ((TextView) adRoot.findViewById(R.id.ad_content_description) != null) {
                    missingId = R.id.ad_content_description_placeholder;
                    if ((TextView) adRoot.findViewById(R.id.ad_content_description_placeholder) != null) {
                        missingId = R.id.ad_content_headline_placeholder;
                        if ((TextView) adRoot.findViewById(R.id.ad_content_headline_placeholder) != null) {
                            missingId = R.id.ad_content_headline_view;
                            if ((TextView) adRoot.findViewById(R.id.ad_content_headline_view) != null) {
                                missingId = R.id.ad_content_iconview;
                                if ((ImageView) adRoot.findViewById(R.id.ad_content_iconview) != null) {
                                    missingId = R.id.ad_indicator;
                                    if ((TextView) adRoot.findViewById(R.id.ad_indicator) != null) {
                                        missingId = R.id.ad_media;
                                        if ((MediaView) adRoot.findViewById(R.id.ad_media) != null) {
                                            missingId = R.id.background;
                                            if ((ConstraintLayout) adRoot.findViewById(R.id.background) != null) {
                                                // Reached only when all nine views exist; the root
                                                // itself must be a UnifiedNativeAdView or this cast
                                                // throws ClassCastException.
                                                UnifiedNativeAdView adView = (UnifiedNativeAdView) adRoot;
                                                break nativeAdCheck;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName gives the full package:type/entry name used in the message.
            String resourceName = adRoot.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts with bit 1 pending, so d() returns true until b() runs once.
            this.dirtyFlags = 1;
        }
        i();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean d() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void b() {
        synchronized (this) {
            // Clearing the bits under the lock is the whole pass; d() then returns false.
            this.dirtyFlags = 0;
        }
    }
}
