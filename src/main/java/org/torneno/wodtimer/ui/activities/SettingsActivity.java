package org.torneno.wodtimer.ui.activities;

import android.os.Bundle;

import org.torneno.wodTimer.R;

import q.b.c.j;

/**
 * Only sets the settings layout; all screen content comes from it.
 */
public final class SettingsActivity extends j {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
    }
}
