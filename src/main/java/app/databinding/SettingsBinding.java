/*
 * Holds final references to twenty views of one layout: seven RelativeLayout rows, three Switches,
 * seven View separators, a TextView, a close ImageView and a FrameLayout. Each is assigned once in
 * the constructor. SettingsBindingImpl supplies them, cast from its bindings array in the fixed
 * parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
    public final android.view.View aboutSeparator;
    public final android.widget.RelativeLayout countdownPref;
    public final android.widget.TextView countdownSeconds;
    public final android.view.View countdownSeparator;
    public final android.widget.RelativeLayout midReminderPref;
    public final android.view.View midReminderSeparator;
    public final android.widget.Switch midReminderSwitch;
    public final android.view.View rateUsSeparator;
    public final android.widget.RelativeLayout removeAdsPref;
    public final android.view.View removeAdsSeparator;
    public final android.widget.RelativeLayout settingsAboutRow;
    /**
     * A FrameLayout like the ad-frame fields of the sibling bindings. SettingsBindingImpl clears
     * its tag after construction.
     */
    public final android.widget.FrameLayout settingsAdFrame;
    public final android.widget.ImageView settingsCloseIcon;
    public final android.widget.RelativeLayout settingsRateUs;
    public final android.widget.RelativeLayout soundPref;
    public final android.view.View soundSeparator;
    public final android.widget.Switch soundSwitch;
    public final android.widget.RelativeLayout voicePref;
    public final android.view.View voiceSeparator;
    public final android.widget.Switch voiceSwitch;
    /**
     * Arguments are matched by position. With seven RelativeLayouts, seven plain Views and three
     * Switches among them, a swapped pair of one type compiles but wires a field to the wrong
     * view. Some names change on the way in: settingsAbout becomes settingsAboutRow,
     * settingsContainer becomes settingsAdFrame and settingsRateUsRow becomes settingsRateUs.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView aboutIcon, android.view.View aboutSeparator,
        android.widget.RelativeLayout countdownPref, android.widget.TextView countdownSeconds,
        android.view.View countdownSeparator, android.widget.ImageView midReminderIcon,
        android.widget.RelativeLayout midReminderPref, android.view.View midReminderSeparator,
        android.widget.Switch midReminderSwitch, ConstraintLayout premiumContainer,
        android.view.View rateUsSeparator, android.widget.ImageView removeAdsIcon,
        android.widget.RelativeLayout removeAdsPref, android.view.View removeAdsSeparator,
        android.widget.ImageView reviewIcon, android.widget.ImageView setting3Icon,
        android.widget.RelativeLayout settingsAbout, android.widget.FrameLayout settingsContainer,
        android.widget.ImageView settingsCloseIcon, android.widget.RelativeLayout settingsRateUsRow,
        android.widget.TextView settingsTitle, android.widget.ImageView soundIcon,
        android.widget.RelativeLayout soundPref, android.view.View soundSeparator,
        android.widget.Switch soundSwitch, android.widget.ImageView voiceIcon,
        android.widget.RelativeLayout voicePref, android.view.View voiceSeparator,
        android.widget.Switch voiceSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutSeparator = aboutSeparator;
        this.countdownPref = countdownPref;
        this.countdownSeconds = countdownSeconds;
        this.countdownSeparator = countdownSeparator;
        this.midReminderPref = midReminderPref;
        this.midReminderSeparator = midReminderSeparator;
        this.midReminderSwitch = midReminderSwitch;
        this.rateUsSeparator = rateUsSeparator;
        this.removeAdsPref = removeAdsPref;
        this.removeAdsSeparator = removeAdsSeparator;
        this.settingsAboutRow = settingsAbout;
        this.settingsAdFrame = settingsContainer;
        this.settingsCloseIcon = settingsCloseIcon;
        this.settingsRateUs = settingsRateUsRow;
        this.soundPref = soundPref;
        this.soundSeparator = soundSeparator;
        this.soundSwitch = soundSwitch;
        this.voicePref = voicePref;
        this.voiceSeparator = voiceSeparator;
        this.voiceSwitch = voiceSwitch;
    }
}
