/*
 * Checks that an ad layout contains every required child view, looking each one up by ID in a
 * fixed order. The first lookup that returns null stops the search, and its ID is turned into a
 * resource name for the exception message. If all nine are found, the root is cast to the ad view
 * type and a binding object is returned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.torneno.wodTimer.R;

public final class NativeAdViewBinding {

    // The views are only checked for presence, not kept.
    public NativeAdViewBinding(UnifiedNativeAdView rootView, TextView adCallToActionView, TextView adContentDescriptionView, TextView adContentDescriptionViewPlaceholder, TextView adContentHeadlineViewPlaceholder, TextView adHeadlineView, ImageView adIconView, ImageView adIconViewPlaceholder, TextView adIndicator, ConstraintLayout background, UnifiedNativeAdView nativeAdView) {
    }

    /**
     * Returns a new object on success and otherwise throws NullPointerException naming the first
     * missing view; MainLayoutBindingImpl and ProgressLayoutBindingImpl call it only for these
     * checks and drop the result.
     */
    public static NativeAdViewBinding bind(View rootView) {
        int id;
        // The labeled block gives every missing view a single exit: each failed check sets id and
        // breaks out to the error path below, so only the success path returns from inside it.
        missingId: {
            // Each lookup is cast to the expected widget type, so a view found with the right ID
            // but a different class throws ClassCastException instead of reaching the missing-view
            // path.
            TextView adCallToActionView = (TextView) rootView.findViewById(R.id.ad_call_to_action);
            if (adCallToActionView == null) {
                id = R.id.ad_call_to_action;
                break missingId;
            }

            TextView adContentDescriptionView = (TextView) rootView.findViewById(R.id.ad_content_description);
            if (adContentDescriptionView == null) {
                id = R.id.ad_content_description;
                break missingId;
            }

            TextView adContentDescriptionViewPlaceholder = (TextView) rootView.findViewById(R.id.ad_content_description_placeholder);
            if (adContentDescriptionViewPlaceholder == null) {
                id = R.id.ad_content_description_placeholder;
                break missingId;
            }

            TextView adContentHeadlineViewPlaceholder = (TextView) rootView.findViewById(R.id.ad_content_headline_placeholder);
            if (adContentHeadlineViewPlaceholder == null) {
                id = R.id.ad_content_headline_placeholder;
                break missingId;
            }

            TextView adHeadlineView = (TextView) rootView.findViewById(R.id.ad_content_headline_view);
            if (adHeadlineView == null) {
                id = R.id.ad_content_headline_view;
                break missingId;
            }

            ImageView adIconView = (ImageView) rootView.findViewById(R.id.ad_content_iconview);
            if (adIconView == null) {
                id = R.id.ad_content_iconview;
                break missingId;
            }

            ImageView adIconViewPlaceholder = (ImageView) rootView.findViewById(R.id.ad_content_iconview_placeholder);
            if (adIconViewPlaceholder == null) {
                id = R.id.ad_content_iconview_placeholder;
                break missingId;
            }

            TextView adIndicator = (TextView) rootView.findViewById(R.id.ad_indicator);
            if (adIndicator == null) {
                id = R.id.ad_indicator;
                break missingId;
            }

            ConstraintLayout background = (ConstraintLayout) rootView.findViewById(R.id.background);
            if (background == null) {
                id = R.id.background;
                break missingId;
            }

            // The root is cast twice to UnifiedNativeAdView, as rootView and as nativeAdView, so a
            // root of another type fails here with ClassCastException after all nine lookups
            // succeed.
            return new NativeAdViewBinding((UnifiedNativeAdView) rootView, adCallToActionView,
                adContentDescriptionView, adContentDescriptionViewPlaceholder, adContentHeadlineViewPlaceholder,
                adHeadlineView, adIconView, adIconViewPlaceholder, adIndicator, background, (UnifiedNativeAdView) rootView);
        }
        // getResourceName yields the full package:type/entry form, so the message names the exact
        // missing view; it throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
