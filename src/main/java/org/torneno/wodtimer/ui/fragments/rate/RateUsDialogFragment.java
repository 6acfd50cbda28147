/*
 * Shows a bottom-sheet rating dialog built through data binding, with five star images and one
 * action button. onCreateView inflates the layout and stores the binding. onActivityCreated, which
 * the framework runs after it, attaches a RateUsClickListener to each of the six views, fetches
 * the RateUsFactory for the application, and records in the default shared preferences that the
 * dialog was shown and at what time. updateStars is static and takes the fragment explicitly: it
 * stores a rating, repaints the stars as a filled run from the first star, and reveals the button
 * with one of two texts. onResume installs a RateUsKeyListener built on this fragment.
 */
package org.torneno.wodtimer.ui.fragments.rate;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.preference.PreferenceManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.torneno.wodTimer.R;

import kotlin.jvm.internal.Intrinsics;

import unnamed.RateUsClickListener;

import app.databinding.RateDialogBinding;

import app.rateus.RateUsFactory;
import app.rateus.RateUsKeyListener;

/**
 * Every binding read below is guarded. A null binding makes
 * throwUninitializedPropertyAccessException raise UninitializedPropertyAccessException naming the
 * property, and the throw null after it is never reached.
 */
public final class RateUsDialogFragment extends BottomSheetDialogFragment {

    /**
     * Zero lies outside the 1 to 5 range that updateStars paints, so passing it stores 0 and
     * changes no star image.
     */
    public static final int DEFAULT_RATING = 0;
    /**
     * Public and non-final, and set again on each onCreateView.
     */
    public RateDialogBinding binding;
    /**
     * Null until onActivityCreated assigns it. Its application field supplies the context for the
     * shared-preferences write.
     */
    public RateUsFactory rateUsStore;
    /**
     * Holds the last value passed to updateStars. It is stored before any range check, so values
     * such as 0 or 6 are kept as given. It starts at 0, the int default.
     */
    public int rating;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // checkNotNullParameter throws at once for a null inflater, so the throw null never runs.
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        // attachToParent is false because the framework adds the returned view to the container
        // itself. Attaching here as well would give the view a parent twice.
        ViewDataBinding bind = DataBindingUtil.inflate(inflater, R.layout.rate_us_dialog_fragment, container, false);
        // If inflate returned null, this fails with an IllegalStateException carrying the quoted
        // expression text, before the cast below.
        Intrinsics.checkExpressionValueIsNotNull(bind, "DataBindingUtil.inflate(…agment, container, false)");
        // binding is assigned only here. onActivityCreated and updateStars run their null checks against it and
        // throw if they run before this method.
        this.binding = (RateDialogBinding) bind;
        this.e0 = false;
        // setCancelable(false) is applied only when i0 is non-null. With it null, the step is
        // skipped without error.
        if (this.i0 != null) {
            this.i0.setCancelable(false);
        }
        // The binding was assigned a non-null value just above, so this check passes and the
        // method returns the binding's c view.
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            return viewDataBinding.c;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onResume() {
        this.F = true;
        if (this.i0 != null) {
            // A new RateUsKeyListener is set on each resume. As in onCreateView, nothing happens
            // when i0 is null.
            this.i0.setOnKeyListener(new RateUsKeyListener(this));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The superclass runs first. Every step after it reads binding, so the whole method
        // depends on onCreateView having run.
        super.onActivityCreated(savedInstanceState);
        RateDialogBinding rateDialogBinding = this.binding;
        if (rateDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each view gets its own listener with an index that tells it apart: 0 to 4 for the stars
        // from one to five, and 5 for the rate button. Each listener receives this fragment, not
        // the binding.
        rateDialogBinding.rateOneStar.setOnClickListener(new RateUsClickListener(0, this));
        RateDialogBinding rateDialogBinding2 = this.binding;
        if (rateDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        rateDialogBinding2.rateTwoStars.setOnClickListener(new RateUsClickListener(1, this));
        RateDialogBinding rateDialogBinding3 = this.binding;
        if (rateDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        rateDialogBinding3.rateThreeStars.setOnClickListener(new RateUsClickListener(2, this));
        RateDialogBinding rateDialogBinding4 = this.binding;
        if (rateDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        rateDialogBinding4.rateForStars.setOnClickListener(new RateUsClickListener(3, this));
        RateDialogBinding rateDialogBinding5 = this.binding;
        if (rateDialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        rateDialogBinding5.rateFiveStars.setOnClickListener(new RateUsClickListener(4, this));
        RateDialogBinding rateDialogBinding6 = this.binding;
        if (rateDialogBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Index 5 goes to the button, whose text and visibility are set later by updateStars.
        rateDialogBinding6.rateButton.setOnClickListener(new RateUsClickListener(5, this));
        RateUsFactory.Companion companion = RateUsFactory.companion;
        // requireActivity throws IllegalStateException when the fragment isn't attached, rather
        // than returning null.
        Activity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        Application application = requireActivity.getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "requireActivity().application");
        // This must run before the editor line below, which reads rateUsStore.application. The
        // Application is passed rather than the Activity, so the factory gets a context that
        // outlives this dialog.
        this.rateUsStore = companion.getInstance(application);
        // Remember that the dialog was shown and when
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.rateUsStore.application).edit();
        // Both keys are written on every run of onActivityCreated, so a recreated dialog overwrites the timestamp
        // with the later time. apply() writes to disk asynchronously, but the new values can be
        // read back at once.
        editor.putBoolean("isRateUsShown", true);
        // Stored as wall-clock epoch milliseconds, which shift if the device time is changed.
        editor.putLong("rateShownTimestamp", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Static helper that takes the fragment as its first argument. It assigns rating first, then
     * paints the stars. For a value n from 1 to 5, the first n stars get ic_star_accent and the
     * rest get ic_star_border_accent. Any other value, 0 included, leaves every star image
     * untouched but still reaches the button code.
     */
    public static final void updateStars(RateUsDialogFragment rateUsDialogFragment, int i) {
        rateUsDialogFragment.rating = i;
        RateDialogBinding rateDialogBinding = rateUsDialogFragment.binding;
        if (rateDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // beginDelayedTransition on the binding's root records the current layout, so the image
        // swaps and the button visibility change below are animated on the next frame instead of
        // snapping. It has to come before those changes to capture them.
        TransitionManager.beginDelayedTransition(rateDialogBinding.root);
        if (i == 1) {
            RateDialogBinding rateDialogBinding2 = rateUsDialogFragment.binding;
            if (rateDialogBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Rating 1 fills only the first star and outlines the other four. Each branch sets all
            // five images, so moving from a higher rating to a lower one clears the stars above
            // it.
            rateDialogBinding2.rateOneStar.setImageResource(R.drawable.ic_star_accent);
            RateDialogBinding rateDialogBinding3 = rateUsDialogFragment.binding;
            if (rateDialogBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding3.rateTwoStars.setImageResource(R.drawable.ic_star_border_accent);
            RateDialogBinding rateDialogBinding4 = rateUsDialogFragment.binding;
            if (rateDialogBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding4.rateThreeStars.setImageResource(R.drawable.ic_star_border_accent);
            RateDialogBinding rateDialogBinding5 = rateUsDialogFragment.binding;
            if (rateDialogBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding5.rateForStars.setImageResource(R.drawable.ic_star_border_accent);
            RateDialogBinding rateDialogBinding6 = rateUsDialogFragment.binding;
            if (rateDialogBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding6.rateFiveStars.setImageResource(R.drawable.ic_star_border_accent);
        } else if (i == 2) {
            // Rating 2 fills stars one and two and outlines stars three to five.
            RateDialogBinding rateDialogBinding7 = rateUsDialogFragment.binding;
            if (rateDialogBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding7.rateOneStar.setImageResource(R.drawable.ic_star_accent);
            RateDialogBinding rateDialogBinding8 = rateUsDialogFragment.binding;
            if (rateDialogBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding8.rateTwoStars.setImageResource(R.drawable.ic_star_accent);
            RateDialogBinding rateDialogBinding9 = rateUsDialogFragment.binding;
            if (rateDialogBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding9.rateThreeStars.setImageResource(R.drawable.ic_star_border_accent);
            RateDialogBinding rateDialogBinding10 = rateUsDialogFragment.binding;
            if (rateDialogBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding10.rateForStars.setImageResource(R.drawable.ic_star_border_accent);
            RateDialogBinding rateDialogBinding11 = rateUsDialogFragment.binding;
            if (rateDialogBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding11.rateFiveStars.setImageResource(R.drawable.ic_star_border_accent);
        } else if (i == 3) {
            // Rating 3 fills stars one to three and leaves rateForStars and rateFiveStars
            // outlined.
            RateDialogBinding rateDialogBinding12 = rateUsDialogFragment.binding;
            if (rateDialogBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding12.rateOneStar.setImageResource(R.drawable.ic_star_accent);
            RateDialogBinding rateDialogBinding13 = rateUsDialogFragment.binding;
            if (rateDialogBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding13.rateTwoStars.setImageResource(R.drawable.ic_star_accent);
            RateDialogBinding rateDialogBinding14 = rateUsDialogFragment.binding;
            if (rateDialogBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding14.rateThreeStars.setImageResource(R.drawable.ic_star_accent);
            RateDialogBinding rateDialogBinding15 = rateUsDialogFragment.binding;
            if (rateDialogBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding15.rateForStars.setImageResource(R.drawable.ic_star_border_accent);
            RateDialogBinding rateDialogBinding16 = rateUsDialogFragment.binding;
            if (rateDialogBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding16.rateFiveStars.setImageResource(R.drawable.ic_star_border_accent);
        } else if (i == 4) {
            // Rating 4 leaves only rateFiveStars outlined.
            RateDialogBinding rateDialogBinding17 = rateUsDialogFragment.binding;
            if (rateDialogBinding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding17.rateOneStar.setImageResource(R.drawable.ic_star_accent);
            RateDialogBinding rateDialogBinding18 = rateUsDialogFragment.binding;
            if (rateDialogBinding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding18.rateTwoStars.setImageResource(R.drawable.ic_star_accent);
            RateDialogBinding rateDialogBinding19 = rateUsDialogFragment.binding;
            if (rateDialogBinding19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding19.rateThreeStars.setImageResource(R.drawable.ic_star_accent);
            RateDialogBinding rateDialogBinding20 = rateUsDialogFragment.binding;
            if (rateDialogBinding20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding20.rateForStars.setImageResource(R.drawable.ic_star_accent);
            RateDialogBinding rateDialogBinding21 = rateUsDialogFragment.binding;
            if (rateDialogBinding21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding21.rateFiveStars.setImageResource(R.drawable.ic_star_border_accent);
        } else if (5 == i) {
            // Rating 5 fills all five stars. It is also the only value that takes the early return
            // below.
            RateDialogBinding rateDialogBinding22 = rateUsDialogFragment.binding;
            if (rateDialogBinding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding22.rateOneStar.setImageResource(R.drawable.ic_star_accent);
            RateDialogBinding rateDialogBinding23 = rateUsDialogFragment.binding;
            if (rateDialogBinding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding23.rateTwoStars.setImageResource(R.drawable.ic_star_accent);
            RateDialogBinding rateDialogBinding24 = rateUsDialogFragment.binding;
            if (rateDialogBinding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding24.rateThreeStars.setImageResource(R.drawable.ic_star_accent);
            RateDialogBinding rateDialogBinding25 = rateUsDialogFragment.binding;
            if (rateDialogBinding25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding25.rateForStars.setImageResource(R.drawable.ic_star_accent);
            RateDialogBinding rateDialogBinding26 = rateUsDialogFragment.binding;
            if (rateDialogBinding26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateDialogBinding26.rateFiveStars.setImageResource(R.drawable.ic_star_accent);
        }
        // Only a rating of exactly 5 gets the Google Play text. Every other value falls through to
        // the feedback text. Both paths make the button visible.
        if (5 == i) {
            RateDialogBinding rateDialogBinding27 = rateUsDialogFragment.binding;
            if (rateDialogBinding27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Button button = rateDialogBinding27.rateButton;
            button.setText(rateUsDialogFragment.getString(R.string.rate_button_google_play));
            button.setVisibility(View.VISIBLE);
            // Returning here keeps the feedback branch below from overwriting the text just set.
            return;
        }
        RateDialogBinding rateDialogBinding28 = rateUsDialogFragment.binding;
        if (rateDialogBinding28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Every rating except 5 reaches this point, including values outside 1 to 5. For example,
        // updateStars(f, 0) leaves the stars alone but still shows the button with the feedback
        // text.
        Button button2 = rateDialogBinding28.rateButton;
        button2.setText(rateUsDialogFragment.getString(R.string.rate_button_feedback));
        button2.setVisibility(View.VISIBLE);
        Intrinsics.checkExpressionValueIsNotNull(button2, "binding.rateButton.apply…iew.VISIBLE\n            }");
    }
}
