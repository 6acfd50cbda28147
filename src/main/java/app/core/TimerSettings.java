/*
 * Reads timer settings from the context's default shared preferences, each getter returning the
 * stored int or boolean, or a fixed default when its key was never written.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class TimerSettings {
    public final Context context;
    public final SharedPreferences preferences;

    public TimerSettings(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final int getCountdownSeconds() {
        return this.preferences.getInt("countdownSecondsKey", 3);
    }

    public final boolean isMidReminderEnabled() {
        return this.preferences.getBoolean("isMidReminderEnabledKey", false);
    }

    public final int getWorkSecondsForTime() {
        // 960 seconds is 16 minutes, the default work time shared by the for-time, AMRAP and EMOM
        // getters.
        return this.preferences.getInt("workSecondsForTimeKey", 960);
    }

    public final int getWorkSecondsAmrap() {
        return this.preferences.getInt("workSecondsAmrapKey", 960);
    }

    /**
     * Tabata defaults to 4 rounds, with 40 work seconds and 20 rest seconds from the next two
     * getters.
     */
    public final int getRoundsTabata() {
        return this.preferences.getInt("roundsTabataKey", 4);
    }

    public final int getWorkSecondsTabata() {
        return this.preferences.getInt("workSecondsTabataKey", 40);
    }

    public final int getRestSecondsTabata() {
        return this.preferences.getInt("restSecondsTabataKey", 20);
    }

    public final int getWorkSecondsEmom() {
        return this.preferences.getInt("workSecondsEmomKey", 960);
    }
}
