/*
 * Runs a settings screen with three parts: three switches mirror stored flags, a countdown length
 * stays in sync with a PickerViewModel, and an ad area depends on the license state. onCreateView
 * inflates the layout, builds TimerSettings and fills the switches. onActivityCreated relies on
 * both. It obtains the view model, registers three LiveData observers on the view lifecycle,
 * attaches eight SettingsClickListener instances, shows the stored countdown, runs setupAds, and
 * hides rows that need the Play Store when it is missing. setupAds and onComplete share adsManager
 * and the ad frame, and both request an ad for it.
 */
package org.torneno.wodtimer.ui.fragments.settings;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import java.util.Arrays;
import java.util.List;

import org.torneno.wodTimer.R;
import org.torneno.wodtimer.ui.fragments.TimerBaseFragment;

import q.p.b0;
import q.p.c0;
import q.p.d0;
import androidx.lifecycle.Observer;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

import unnamed.SettingsClickListener;

import app.ads.AdCallback;
import app.ads.AdUnit;
import app.ads.NativeAdLoader;
import app.data.billing.RemoveAds;
import app.databinding.SettingsBinding;
import app.license.LicenseManager;
import app.core.TimerSettings;
import ui.picker.PickerViewModel;
import ui.picker.PickerViewModelFactory;

/**
 * Fields are filled in lifecycle order: binding and prefs in onCreateView, viewModel in
 * onActivityCreated, and adsManager in setupAds only when the free version is active. Reading any
 * of them earlier hits a null check that throws UninitializedPropertyAccessException.
 */
public final class SettingsFragment extends TimerBaseFragment implements AdCallback {

    public static final int DEFAULT_COUNTDOWN = 0;
    public SettingsBinding binding;
    /**
     * Wrapper whose preferences field is read and written directly here, for the sound, voice and
     * countdownSecondsKey entries.
     */
    public TimerSettings prefs;
    public PickerViewModel viewModel;
    /**
     * Stays null for a user who is not on the free version, because only the free branch of
     * setupAds assigns it.
     */
    public NativeAdLoader adsManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        // attachToParent is false because the framework attaches the returned view to the
        // container itself.
        ViewDataBinding bind = DataBindingUtil.inflate(inflater, R.layout.settings_fragment, container, false);
        Intrinsics.checkExpressionValueIsNotNull(bind, "DataBindingUtil.inflate(…        container, false)");
        SettingsBinding settingsBinding = (SettingsBinding) bind;
        this.binding = settingsBinding;
        Context requireContext = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        // A new wrapper is built on every onCreateView, so a recreated view never reuses an old
        // one.
        this.prefs = new TimerSettings(requireContext);
        Switch soundSwitch = settingsBinding.soundSwitch;
        Intrinsics.checkExpressionValueIsNotNull(soundSwitch, "binding.soundSwitch");
        // The switches are made unclickable so a tap on the switch itself does nothing. soundPref,
        // voicePref and midReminderPref get their click listeners in onActivityCreated.
        soundSwitch.setClickable(false);
        Switch soundSwitch2 = settingsBinding.soundSwitch;
        Intrinsics.checkExpressionValueIsNotNull(soundSwitch2, "binding.soundSwitch");
        TimerSettings timerSettings = this.prefs;
        if (timerSettings != null) {
            // A missing isSoundEnabledKey reads as true, so sound shows as on for a user who never
            // changed it. The voice switch below uses the same default.
            soundSwitch2.setChecked(timerSettings.preferences.getBoolean("isSoundEnabledKey", true));
            Switch voiceSwitch = settingsBinding.voiceSwitch;
            Intrinsics.checkExpressionValueIsNotNull(voiceSwitch, "binding.voiceSwitch");
            voiceSwitch.setClickable(false);
            Switch voiceSwitch2 = settingsBinding.voiceSwitch;
            Intrinsics.checkExpressionValueIsNotNull(voiceSwitch2, "binding.voiceSwitch");
            TimerSettings timerSettings2 = this.prefs;
            if (timerSettings2 != null) {
                voiceSwitch2.setChecked(timerSettings2.preferences.getBoolean("isVoiceEnabledKey", true));
                Switch midReminderSwitch = settingsBinding.midReminderSwitch;
                Intrinsics.checkExpressionValueIsNotNull(midReminderSwitch, "binding.midReminderSwitch");
                midReminderSwitch.setClickable(false);
                Switch midReminderSwitch2 = settingsBinding.midReminderSwitch;
                Intrinsics.checkExpressionValueIsNotNull(midReminderSwitch2, "binding.midReminderSwitch");
                TimerSettings timerSettings3 = this.prefs;
                if (timerSettings3 != null) {
                    // Unlike the other two switches, the mid-reminder state comes from
                    // TimerSettings.isMidReminderEnabled rather than from a key read here.
                    midReminderSwitch2.setChecked(timerSettings3.isMidReminderEnabled());
                    // The nested prefs checks cannot fail, since prefs was assigned above. The
                    // binding's c view is what this method returns to the framework.
                    View view = settingsBinding.c;
                    return view;
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The whole body runs inside a try whose catch passes any throwable to sneakyThrow. That
        // lets the checked Exception at the end leave this method unchanged without a throws
        // clause.
        try {
            // Used as a flag. It stays 1 unless the package lookup below fails and sets it to 0.
            int playStoreInstalled = 1;
            this.F = true;
            ComponentActivity activity = getActivity();
            // With no activity, control falls through to the Invalid Activity exception. The same
            // happens when the model lookup yields null.
            if (activity != null) {
                Activity requireActivity = requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
                Application application = requireActivity.getApplication();
                Intrinsics.checkExpressionValueIsNotNull(application, "requireActivity().application");
                // The factory is given the Application, not the activity, together with the flag
                // true.
                PickerViewModelFactory pickerViewModelFactory = new PickerViewModelFactory(application, true);
                d0 viewModelStore = activity.h();
                // The lookup key is the fixed DefaultKey prefix plus the canonical name. For a
                // top-level class in ui.picker that gives
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:ui.picker.PickerViewModel". A
                // class with no canonical name is rejected.
                String canonicalName = PickerViewModel.class.getCanonicalName();
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                Class<PickerViewModel> modelClass = PickerViewModel.class;
                String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
                b0 storedViewModel = viewModelStore.a.get(key);
                // An entry that is already a PickerViewModel is reused as is, so repeated passes
                // with the same map and key return the same instance. The factory gets a b call
                // with it only when the factory is a c0.e.
                if (modelClass.isInstance(storedViewModel)) {
                    if ((Object) pickerViewModelFactory instanceof c0.e) {
                        ((c0.e) (Object) pickerViewModelFactory).b(storedViewModel);
                    }
                } else {
                    // Otherwise a new instance is made and stored under the key. It is made
                    // through c with the key when the factory is a c0.c, and through a in any
                    // other case. Any entry it displaces gets b called on it.
                    storedViewModel = (Object) pickerViewModelFactory instanceof c0.c
                            ? ((c0.c) (Object) pickerViewModelFactory).c(key, PickerViewModel.class)
                            : pickerViewModelFactory.a(PickerViewModel.class);
                    b0 previousViewModel = viewModelStore.a.put(key, storedViewModel);
                    if (previousViewModel != null) {
                        previousViewModel.b();
                    }
                }
                PickerViewModel pickerViewModel = (PickerViewModel) storedViewModel;
                if (pickerViewModel != null) {
                    this.viewModel = pickerViewModel;
                    // Observers use the view lifecycle owner, so they stop delivering once the
                    // view is destroyed. A recreated view registers new observers instead of
                    // adding to ones bound to the fragment itself.
                    pickerViewModel.roundsValue.observe(getViewLifecycleOwner(), new Observer() {
                        @Override
                        public void onChanged(Object obj) {
                            Integer num = (Integer) obj;
                            SettingsFragment fragment = SettingsFragment.this;
                            PickerViewModel model = fragment.viewModel;
                            if (model == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("model");
                                throw null;
                            }
                            // The callback reads roundsValue again instead of using obj. A null
                            // value is skipped, so neither the label nor the stored preference
                            // changes.
                            Number number = (Integer) model.roundsValue.getValue();
                            if (number != null) {
                                int intValue = number.intValue();
                                SettingsBinding settingsBinding = fragment.binding;
                                if (settingsBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView textView = settingsBinding.countdownSeconds;
                                Intrinsics.checkExpressionValueIsNotNull(textView, "binding.countdownSeconds");
                                textView.setText(fragment.formatCountdown(intValue));
                                TimerSettings timerSettings = fragment.prefs;
                                if (timerSettings == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                    throw null;
                                }
                                SharedPreferences.Editor editor = timerSettings.preferences.edit();
                                // Each change is written back under countdownSecondsKey. For
                                // example, a value of 45 shows "45 seconds" and stores 45.
                                editor.putInt("countdownSecondsKey", intValue);
                                editor.apply();
                            }
                        }
                    });
                    PickerViewModel pickerViewModel2 = this.viewModel;
                    if (pickerViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                    }
                    LiveData ld = pickerViewModel2.entries;
                    if (ld != null) {
                        ld.observe(getViewLifecycleOwner(), new Observer() {
                            @Override
                            public void onChanged(Object obj) {
                                List list = (List) obj;
                                boolean isMidReminderEnabled = SettingsFragment.getPrefs(SettingsFragment.this).isMidReminderEnabled();
                                if (isMidReminderEnabled) {
                                    Timber.d("isBugFixPref = " + isMidReminderEnabled);
                                }
                            }
                        });
                    }
                    PickerViewModel pickerViewModel3 = this.viewModel;
                    if (pickerViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                    }
                    LiveData ld2 = pickerViewModel3.summary;
                    if (ld2 != null) {
                        ld2.observe(getViewLifecycleOwner(), new Observer() {
                            @Override
                            public void onChanged(Object obj) {
                                // Any non-null result clears the stored free-version flag, whatever
                                // its contents. setupAds then runs again, so the ad frame and the
                                // remove-ads row follow the new flag.
                                if ((RemoveAds) obj != null) {
                                    LicenseManager licenseManager = LicenseManager.companion.getInstance();
                                    FragmentActivity requireActivity3 = SettingsFragment.this.requireActivity();
                                    Intrinsics.checkExpressionValueIsNotNull(requireActivity3, "requireActivity()");
                                    // setFreeVersion is called with true for the current activity.
                                    // setupAds, right after, reads isFreeVersion for that same
                                    // activity to choose its branch.
                                    licenseManager.setFreeVersion(requireActivity3, true);
                                    SettingsFragment.this.setupAds();
                                }
                            }
                        });
                    }
                    SettingsBinding settingsBinding = this.binding;
                    if (settingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Listener indices 0 to 7 follow the order of attachment: close icon, sound,
                    // voice, mid reminder, countdown, remove ads, rate, and about. Every listener
                    // is built with this fragment, so the index is the only constructor argument
                    // that differs.
                    settingsBinding.settingsCloseIcon.setOnClickListener(new SettingsClickListener(0, this));
                    SettingsBinding settingsBinding2 = this.binding;
                    if (settingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding2.soundPref.setOnClickListener(new SettingsClickListener(1, this));
                    SettingsBinding settingsBinding3 = this.binding;
                    if (settingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding3.voicePref.setOnClickListener(new SettingsClickListener(2, this));
                    SettingsBinding settingsBinding4 = this.binding;
                    if (settingsBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding4.midReminderPref.setOnClickListener(new SettingsClickListener(3, this));
                    SettingsBinding settingsBinding5 = this.binding;
                    if (settingsBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding5.countdownPref.setOnClickListener(new SettingsClickListener(4, this));
                    SettingsBinding settingsBinding6 = this.binding;
                    if (settingsBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding6.removeAdsPref.setOnClickListener(new SettingsClickListener(5, this));
                    SettingsBinding settingsBinding7 = this.binding;
                    if (settingsBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding7.settingsRateUs.setOnClickListener(new SettingsClickListener(6, this));
                    SettingsBinding settingsBinding8 = this.binding;
                    if (settingsBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding8.settingsAboutRow.setOnClickListener(new SettingsClickListener(7, this));
                    TimerSettings timerSettings = this.prefs;
                    if (timerSettings == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // The stored countdown is pushed into the model and also written to the label
                    // directly. That way the label is correct even if no roundsValue change is
                    // delivered.
                    int countdownSeconds = timerSettings.getCountdownSeconds();
                    PickerViewModel pickerViewModel5 = this.viewModel;
                    if (pickerViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                    }
                    pickerViewModel5.setRoundsValue(countdownSeconds);
                    SettingsBinding settingsBinding9 = this.binding;
                    if (settingsBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = settingsBinding9.countdownSeconds;
                    Intrinsics.checkExpressionValueIsNotNull(textView, "binding.countdownSeconds");
                    textView.setText(formatCountdown(countdownSeconds));
                    // Runs after the listeners and label are in place. It may hide the remove-ads
                    // row, which the Play Store check below can hide again without harm.
                    setupAds();
                    FragmentActivity activity2 = getActivity();
                    if (activity2 != null) {
                        Intrinsics.checkExpressionValueIsNotNull(activity2, "it");
                        Window window = activity2.getWindow();
                        Intrinsics.checkExpressionValueIsNotNull(window, "it.window");
                        View decorView = window.getDecorView();
                        Intrinsics.checkExpressionValueIsNotNull(decorView, "it.window.decorView");
                        // setSystemUiVisibility replaces the decor view's whole flag set with this
                        // single value, clearing any flags set earlier.
                        decorView.setSystemUiVisibility(256);
                        // Without the Play Store there is nowhere to rate the app
                        try {
                            // getPackageInfo throws NameNotFoundException when the package is not
                            // installed. Only that exception sets the flag to 0. Any other failure
                            // goes to the outer catch.
                            activity2.getPackageManager().getPackageInfo("com.android.vending", 0);
                        } catch (PackageManager.NameNotFoundException notFound) {
                            playStoreInstalled = 0;
                        }
                        // Without the Play Store, the rate row, its separator and the remove-ads
                        // row are all hidden, whatever the license state. GONE rows take no
                        // space.
                        if (playStoreInstalled == 0) {
                            SettingsBinding settingsBinding10 = this.binding;
                            if (settingsBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            RelativeLayout relativeLayout = settingsBinding10.settingsRateUs;
                            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "binding.settingsRateUs");
                            relativeLayout.setVisibility(View.GONE);
                            SettingsBinding settingsBinding11 = this.binding;
                            if (settingsBinding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View view = settingsBinding11.rateUsSeparator;
                            Intrinsics.checkExpressionValueIsNotNull(view, "binding.rateUsSeparator");
                            view.setVisibility(View.GONE);
                            // This runs even for a free-version user. Without the Play Store, the
                            // remove-ads row stays hidden, while setupAds may still load an ad.
                            hideRemoveAds();
                        }
                    }
                    return;
                }
            }
            // Reached when getActivity returned null or the model lookup produced null.
            throw new Exception("Invalid Activity");
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static accessor that throws instead of returning null when binding is not yet set.
     */
    public static final SettingsBinding getBinding(SettingsFragment fragment) {
        SettingsBinding settingsBinding = fragment.binding;
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return settingsBinding;
    }

    /**
     * Static accessor used by the entries observer. It throws instead of returning null when prefs
     * is not yet set.
     */
    public static final TimerSettings getPrefs(SettingsFragment fragment) {
        TimerSettings timerSettings = fragment.prefs;
        if (timerSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        return timerSettings;
    }

    /**
     * Singular is chosen only for exactly 1: 1 gives "1 second", 0 gives "0 seconds" and 30 gives
     * "30 seconds". String.format uses the default locale, so %d may render in that locale's
     * digits.
     */
    public final String formatCountdown(int i) {
        String unit = i == 1 ? "second" : "seconds";
        String format = String.format("%d %s", Arrays.copyOf(new Object[]{Integer.valueOf(i), unit}, 2));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        return format;
    }

    /**
     * Called from onActivityCreated and again from the summary observer, so repeated runs must
     * work. The free branch fetches the loader again, registers this fragment again, and requests
     * another load into the same frame. The paid branch hides both rows and the frame, and
     * repeated GONE calls change nothing further.
     */
    public final void setupAds() {
        LicenseManager licenseManager = LicenseManager.companion.getInstance();
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        if (licenseManager.isFreeVersion(requireActivity)) {
            NativeAdLoader.InstanceHolder holder = NativeAdLoader.companion;
            Activity activity = requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
            Application application = activity.getApplication();
            Intrinsics.checkExpressionValueIsNotNull(application, "requireActivity().application");
            NativeAdLoader instance = holder.getInstance(application);
            // Assigned before setInitCompletedListener, so onComplete, which reads adsManager,
            // finds it set.
            this.adsManager = instance;
            if (instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                throw null;
            }
            instance.setInitCompletedListener(this);
            NativeAdLoader adsLoader = this.adsManager;
            if (adsLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                throw null;
            }
            SettingsBinding settingsBinding = this.binding;
            if (settingsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            FrameLayout frameLayout = settingsBinding.settingsAdFrame;
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.settingsAdFrame");
            // Asks the loader to fill settingsAdFrame with the MAIN unit. onComplete repeats the
            // same call when the loader reports that init has completed.
            adsLoader.loadAdWhenReady(frameLayout, AdUnit.MAIN);
        } else {
            hideRemoveAds();
            SettingsBinding settingsBinding = this.binding;
            if (settingsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            FrameLayout frameLayout = settingsBinding.settingsAdFrame;
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.settingsAdFrame");
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the remove-ads row and its separator together. GONE removes both from layout, and a
     * second call has the same effect as the first.
     */
    public final void hideRemoveAds() {
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout relativeLayout = settingsBinding.removeAdsPref;
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "binding.removeAdsPref");
        relativeLayout.setVisibility(View.GONE);
        SettingsBinding settingsBinding2 = this.binding;
        if (settingsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = settingsBinding2.removeAdsSeparator;
        Intrinsics.checkExpressionValueIsNotNull(view, "binding.removeAdsSeparator");
        view.setVisibility(View.GONE);
    }

    /**
     * Callback from the loader registered in setupAds. It loads into the binding's frame, so it
     * throws if it arrives before onCreateView has set binding.
     */
    @Override
    public void onComplete() {
        Timber.i("onAdsInitCompleted");
        NativeAdLoader adsLoader = this.adsManager;
        if (adsLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
            throw null;
        }
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout frameLayout = settingsBinding.settingsAdFrame;
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.settingsAdFrame");
        adsLoader.loadAdWhenReady(frameLayout, AdUnit.MAIN);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
