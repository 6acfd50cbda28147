/*
 * Hosts the main screen and lets other components close it through a local broadcast. onCreate
 * registers a receiver for the QUIT action before inflating the layout, and that receiver finishes
 * the activity when the action arrives. onDestroy removes the registration, then releases the ad
 * held by the NativeAdLoader instance obtained from the application and clears that loader's
 * currentAd field.
 */
package org.torneno.wodtimer.ui.activities;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.ads.NativeAdLoader;

import org.torneno.wodTimer.R;

import androidx.appcompat.app.AppCompatActivity;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends AppCompatActivity {
    public LocalBroadcastManager broadcastManager;
    public final QuitReceiver quitReceiver = new QuitReceiver();

    /**
     * Inner class so it can call MainActivity.this.finish. It is registered only for the QUIT
     * action, yet it still compares the action before acting.
     */
    private final class QuitReceiver extends BroadcastReceiver {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            Timber.d("ServiceFinishedReceiver action = %s", intent != null ? intent.getAction() : null);
            // areEqual accepts null, so a null intent or action is logged and ignored rather than
            // throwing.
            if (Intrinsics.areEqual("org.torneno.wodtimer.action.QUIT", intent != null ? intent.getAction() : null)) {
                MainActivity.this.finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager localBroadcastManager = this.broadcastManager;
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(this.quitReceiver);
        }
        this.broadcastManager = null;
        NativeAdLoader.InstanceHolder instanceHolder = NativeAdLoader.companion;
        Application application = getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "application");
        NativeAdLoader instance = instanceHolder.getInstance(application);
        Timber.i("onDestroy");
        // Calls a() on the ad the loader holds, if there is one, and then drops the loader's
        // reference to it.
        r.b.b.b.a.u.j currentAd = instance.currentAd;
        if (currentAd != null) {
            currentAd.a();
        }
        instance.currentAd = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("org.torneno.wodtimer.action.QUIT");
        LocalBroadcastManager localBroadcastManager = this.broadcastManager;
        if (localBroadcastManager != null) {
            localBroadcastManager.registerReceiver(this.quitReceiver, intentFilter);
        }
        setContentView(R.layout.main_activity);
    }
}
