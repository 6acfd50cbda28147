/*
 * Describes one workout type for the UI and timer: each nested subclass fills in the type's
 * resource IDs and builds a TimerSettings from the preferences object the base constructor
 * creates. The getters read that settings object and fall back to 0 or false when it is null,
 * converting seconds to milliseconds where they return millis. Values are read once at
 * construction, so a preference changed later shows up only in a new instance or after settings is
 * replaced.
 */
package app.model.timer;

import android.content.Context;

import org.torneno.wodTimer.R;
import org.torneno.wodtimer.domain.WorkoutType;

public abstract class WorkoutTypeConfig {
    public final Context context;
    public int descriptionRes;
    public int iconRes;
    /**
     * Public and mutable; every getter re-reads it on each call, so replacing it takes effect
     * immediately.
     */
    public TimerSettings settings;
    public app.core.TimerSettings prefs;
    public int pickerBackgroundRes;
    public int buttonBackgroundRes;
    public int layoutRes;
    public int titleRes;
    public int colorRes;
    public int progressColorRes;

    public final long getRestMillis() {
        TimerSettings timerSettings = this.settings;
        if (timerSettings != null) {
            // Example: a Tabata rest of 10 s returns 10000; the other types always carry rest 0.
            return ((long) timerSettings.restSeconds) * 1000;
        }
        return 0;
    }

    public final int getRoundCount() {
        TimerSettings timerSettings = this.settings;
        if (timerSettings != null) {
            return timerSettings.rounds;
        }
        return 0;
    }

    public final long getWorkMillis() {
        TimerSettings timerSettings = this.settings;
        if (timerSettings != null) {
            return timerSettings.getWorkMillis();
        }
        return 0;
    }

    public final boolean hasRounds() {
        TimerSettings timerSettings = this.settings;
        // True only for a positive round count, which among these settings only Tabata can
        // produce, since the other three types fix rounds at 0.
        if (timerSettings == null || timerSettings.rounds <= 0) {
            return false;
        }
        return true;
    }

    public WorkoutTypeConfig(Context context) {
        this.context = context;
        // Must run before a subclass builds its TimerSettings, because that constructor throws on
        // null preferences; Java's super() order guarantees this.
        this.prefs = new app.core.TimerSettings(this.context);
    }

    public static final class AmrapSettings extends WorkoutTypeConfig {
        public AmrapSettings(Context context) {
            super(context);
            this.layoutRes = R.id.fragmentAmrap;
            this.titleRes = R.string.main_workout_amrap;
            this.colorRes = R.color.amrap_main_color;
            this.progressColorRes = R.color.progress_amrap_color;
            this.iconRes = R.drawable.ic_workout_amrap_svg;
            this.descriptionRes = R.string.workout_amrap_text;
            this.pickerBackgroundRes = R.drawable.picker_amrap_backround;
            this.buttonBackgroundRes = R.drawable.button_background_amrap;
            this.settings = new TimerSettings(this.prefs, WorkoutType.AMRAP);
        }
    }

    public static final class EmomSettings extends WorkoutTypeConfig {
        public EmomSettings(Context context) {
            super(context);
            this.layoutRes = R.id.fragmentEmom;
            this.titleRes = R.string.main_workout_emom;
            this.colorRes = R.color.emom_main_color;
            this.progressColorRes = R.color.progress_emom_color;
            this.iconRes = R.drawable.ic_workout_emom_svg;
            this.descriptionRes = R.string.workout_emom_text;
            this.pickerBackgroundRes = R.drawable.picker_emom_backround;
            this.buttonBackgroundRes = R.drawable.button_background_emom;
            this.settings = new TimerSettings(this.prefs, WorkoutType.EMOM);
        }
    }

    public static final class ForTimeSettings extends WorkoutTypeConfig {
        public ForTimeSettings(Context context) {
            super(context);
            this.layoutRes = R.id.fragmentForTime;
            this.titleRes = R.string.main_workout_for_time;
            this.colorRes = R.color.for_time_main_color;
            this.progressColorRes = R.color.progress_for_time_color;
            this.iconRes = R.drawable.ic_workout_for_time_svg;
            this.descriptionRes = R.string.workout_for_time_text;
            this.pickerBackgroundRes = R.drawable.picker_for_time_background;
            this.buttonBackgroundRes = R.drawable.button_background_for_time;
            // Passing FOR_TIME means a stored work time of 0 or below yields an open-ended 3599 s
            // timer rather than a zero-length one.
            this.settings = new TimerSettings(this.prefs, WorkoutType.FOR_TIME);
        }
    }

    public static final class TabataSettings extends WorkoutTypeConfig {
        public TabataSettings(Context context) {
            super(context);
            this.layoutRes = R.id.fragmentTabata;
            this.titleRes = R.string.main_workout_tabata;
            this.colorRes = R.color.tabata_main_color;
            this.progressColorRes = R.color.progress_tabata_color;
            this.iconRes = R.drawable.ic_workout_tabata_svg;
            this.descriptionRes = R.string.workout_tabata_text;
            this.pickerBackgroundRes = R.drawable.picker_tabata_background;
            this.buttonBackgroundRes = R.drawable.button_background_tabata;
            this.settings = new TimerSettings(this.prefs, WorkoutType.TABATA);
        }
    }
}
