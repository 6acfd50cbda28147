/*
 * Handles clicks in the rate-us dialog: indices 0 to 4 set a star rating of index + 1 on the
 * RateUsDialogFragment target, and index 5 submits it. Submitting records that feedback was sent,
 * then sends a rating of 5 to the store page and any lower rating to an email chooser. Finally it
 * runs a navigation step when a current destination exists and its g matches the dialog's id.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import app.rateus.RateUsFactory;
import app.shared.common.util.AppActions;
import kotlin.jvm.internal.Intrinsics;
import org.torneno.wodTimer.R;
import org.torneno.wodtimer.ui.fragments.rate.RateUsDialogFragment;

public final class RateUsClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    /**
     * Every index treats target as a RateUsDialogFragment; an index outside 0 to 5 throws a
     * NullPointerException on click.
     */
    public RateUsClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean storeInstalled;
        switch (this.index) {
            case 0:
                // Index 0 maps to one star, and each following case adds one, up to five stars for
                // index 4.
                RateUsDialogFragment.updateStars((RateUsDialogFragment) this.target, 1);
                return;
            case 1:
                RateUsDialogFragment.updateStars((RateUsDialogFragment) this.target, 2);
                return;
            case 2:
                RateUsDialogFragment.updateStars((RateUsDialogFragment) this.target, 3);
                return;
            case 3:
                RateUsDialogFragment.updateStars((RateUsDialogFragment) this.target, 4);
                return;
            case 4:
                RateUsDialogFragment.updateStars((RateUsDialogFragment) this.target, 5);
                return;
            case 5:
                RateUsDialogFragment rateUsDialogFragment = (RateUsDialogFragment) this.target;
                // With no stars chosen, a submit click does nothing: no flag, no email, no store
                // page and no navigation.
                if (rateUsDialogFragment.rating > 0) {
                    RateUsFactory rateUsFactory = rateUsDialogFragment.rateUsStore;
                    if (rateUsFactory != null) {
                        // The flag is saved before either outcome runs, so it is set even when no
                        // mail app or store app ends up opening.
                        PreferenceManager.getDefaultSharedPreferences(rateUsFactory.application).edit().putBoolean("isFeedBackSend", true).apply();
                        int rating = rateUsDialogFragment.rating;
                        FragmentActivity activity = rateUsDialogFragment.getActivity();
                        // Ratings 1 to 4 go to email; only a rating of exactly 5 leads to the
                        // store.
                        if (rating != 5) {
                            // A fragment with no activity skips both mail and store but still
                            // reaches the navigation step below.
                            if (activity != null) {
                                Intrinsics.checkExpressionValueIsNotNull(activity, "it");
                                Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "feedback@contact.example", null));
                                intent.putExtra("android.intent.extra.SUBJECT", "WOD 365 Timer Feedback");
                                try {
                                    // If no activity can be started, the ActivityNotFoundException
                                    // is ignored and the click carries on to navigation.
                                    activity.startActivity(Intent.createChooser(intent, "Send email..."));
                                } catch (ActivityNotFoundException ignored) {
                                }
                            }
                        } else if (activity != null) {
                            Intrinsics.checkExpressionValueIsNotNull(activity, "it");
                            // Only open the store page when the Play Store app is installed.
                            try {
                                // getPackageInfo throws NameNotFoundException when the package is
                                // not installed, which is how the check yields false.
                                activity.getPackageManager().getPackageInfo("com.android.vending", 0);
                                storeInstalled = true;
                            } catch (PackageManager.NameNotFoundException ignored) {
                                storeInstalled = false;
                            }
                            if (storeInstalled) {
                                String packageName = activity.getPackageName();
                                Intrinsics.checkExpressionValueIsNotNull(packageName, "it.packageName");
                                AppActions.openStorePage(activity, packageName);
                            }
                        }
                        NavController navController = NavHostFragment.findNavController(rateUsDialogFragment);
                        NavDestination destination = navController.getCurrentDestination();
                        // A null current destination skips this step; otherwise f() runs only when
                        // the destination's g equals R.id.rateUsFragment.
                        if (destination != null && destination.g == R.id.rateUsFragment) {
                            navController.f();
                        }
                    } else {
                        // A null rateUsStore ends in throw null, after the rating check but
                        // before anything is saved.
                        Intrinsics.throwUninitializedPropertyAccessException("rateUsManager");
                        throw null;
                    }
                }
                return;
            default:
                throw null;
        }
    }
}
