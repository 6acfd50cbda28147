/*
 * Shows the settings screen by inflating its layout in onCreate and does nothing else.
 */
package org.torneno.wodtimer.ui.activities;

import android.os.Bundle;

import org.torneno.wodTimer.R;

import androidx.appcompat.app.AppCompatActivity;

public final class SettingsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
    }
}
