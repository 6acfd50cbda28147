/*
 * Handles clicks on the settings screen for a SettingsFragment target, choosing by index among:
 * closing the host activity, toggling and saving the sound, voice and mid-reminder switches,
 * opening the countdown picker, buying ad removal, opening the store page, and opening the about
 * screen. The purchase case reads a promotion window from the activity's shared preferences to
 * choose between a regular and a promotional product id. It then starts billing for the matching
 * product in the fragment's view model.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.navigation.ActionOnlyNavDirections;

import java.util.List;
import java.util.Objects;

import app.billing.BillingRepository;
import app.wod.timer.billing.model.SkuItem;
import app.navigation.settings.ActionSettingsToPicker;
import app.shared.common.util.AppActions;
import kotlin.jvm.internal.Intrinsics;
import org.torneno.wodTimer.R;
import org.torneno.wodtimer.ui.fragments.picker.PickerType;
import org.torneno.wodtimer.ui.fragments.settings.SettingsFragment;
import ui.picker.PickerViewModel;

public final class SettingsClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    /**
     * Target must be a SettingsFragment for every case; an index outside 0 to 7 throws a
     * NullPointerException on click.
     */
    public SettingsClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                Activity activity = ((SettingsFragment) this.target).getActivity();
                // If the fragment is no longer attached to an activity, this click does nothing.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 1:
                // performClick runs first so that isChecked, read next, already holds the toggled
                // state; reversing the order would save the previous value. Cases 2 and 3 follow
                // the same pattern with their own keys.
                SettingsFragment.getBinding((SettingsFragment) this.target).soundSwitch.performClick();
                SettingsFragment.getPrefs((SettingsFragment) this.target).preferences.edit().putBoolean("isSoundEnabledKey", SettingsFragment.getBinding((SettingsFragment) this.target).soundSwitch.isChecked()).apply();
                return;
            case 2:
                SettingsFragment.getBinding((SettingsFragment) this.target).voiceSwitch.performClick();
                SettingsFragment.getPrefs((SettingsFragment) this.target).preferences.edit().putBoolean("isVoiceEnabledKey", SettingsFragment.getBinding((SettingsFragment) this.target).voiceSwitch.isChecked()).apply();
                return;
            case 3:
                SettingsFragment.getBinding((SettingsFragment) this.target).midReminderSwitch.performClick();
                SettingsFragment.getPrefs((SettingsFragment) this.target).preferences.edit().putBoolean("isMidReminderEnabledKey", SettingsFragment.getBinding((SettingsFragment) this.target).midReminderSwitch.isChecked()).apply();
                return;
            case 4:
                // Opens the picker in COUNTDOWN mode with the default button background, passing
                // R.id.settingsFragment as the id argument to navigateToAction.
                ActionSettingsToPicker action = new ActionSettingsToPicker(PickerType.COUNTDOWN, R.drawable.button_background_default, null);
                Intrinsics.checkExpressionValueIsNotNull(action, "SettingsFragmentDirectio…utton_background_default)");
                int countdown = SettingsFragment.DEFAULT_COUNTDOWN;
                ((SettingsFragment) this.target).navigateToAction(R.id.settingsFragment, action);
                return;
            case 5:
                FragmentActivity it = ((SettingsFragment) this.target).getActivity();
                // Without an attached activity nothing happens, not even the view model check
                // below.
                if (it != null) {
                    PickerViewModel model = ((SettingsFragment) this.target).viewModel;
                    String productId = "pro.oneoff.remove.ads";
                    // A null viewModel throws before any preference is read.
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                    }
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    SharedPreferences sharedPreferences = it.getSharedPreferences("promo_day", Context.MODE_PRIVATE);
                    // Both timestamps default to 0 when missing, and a value of 0 on either end
                    // turns the promotion off.
                    long promoStart = sharedPreferences.getLong("promoDayTimestamp", 0L);
                    long promoEnd = sharedPreferences.getLong("promoDayEnd", 0L);
                    boolean isPromo = false;
                    // The promo window is widened by one hour on each side.
                    if (promoStart > 0 && promoEnd > 0) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // With promoEnd at 10,000,000 ms, a click at 13,000,000 ms still counts,
                        // because it is not above 10,000,000 + 3,600,000.
                        if (currentTimeMillis >= promoStart - 3600000 && currentTimeMillis <= promoEnd + 3600000) {
                            isPromo = true;
                        }
                    }
                    if (isPromo) {
                        productId = "pro.oneoff.remove.ads.promo30";
                    }
                    LiveData<List<SkuItem>> liveData = model.entries;
                    // A null LiveData, a null list or an empty list ends the click quietly with no
                    // purchase.
                    if (liveData != null) {
                        List<SkuItem> list = liveData.getValue();
                        if (list != null) {
                            Intrinsics.checkExpressionValueIsNotNull(list, "it");
                            if (!list.isEmpty()) {
                                // Every item with the chosen sku starts a flow; a null repository
                                // skips the flow without an error, unlike the view model check
                                // above.
                                for (SkuItem item : list) {
                                    if (Intrinsics.areEqual(productId, item.sku)) {
                                        BillingRepository billingRepository = model.repository;
                                        if (billingRepository != null) {
                                            billingRepository.launchBillingFlow(it, item);
                                        }
                                    }
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 6:
                Activity hostActivity = ((SettingsFragment) this.target).getActivity();
                if (hostActivity != null) {
                    Intrinsics.checkExpressionValueIsNotNull(hostActivity, "it");
                    String packageName = hostActivity.getPackageName();
                    Intrinsics.checkExpressionValueIsNotNull(packageName, "it.packageName");
                    // Opens the store page for this app's own package name.
                    AppActions.openStorePage(hostActivity, packageName);
                    return;
                }
                return;
            case 7:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                int defaultCountdown = SettingsFragment.DEFAULT_COUNTDOWN;
                Objects.requireNonNull(settingsFragment);
                // Opens the about screen through action_settings_to_about, again passing
                // R.id.settingsFragment as the id argument.
                ActionOnlyNavDirections aboutAction = new ActionOnlyNavDirections(R.id.action_settings_to_about);
                Intrinsics.checkExpressionValueIsNotNull(aboutAction, "SettingsFragmentDirections.actionSettingsToAbout()");
                settingsFragment.navigateToAction(R.id.settingsFragment, aboutAction);
                return;
            default:
                throw null;
        }
    }
}
