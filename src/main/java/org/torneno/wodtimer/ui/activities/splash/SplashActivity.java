/*
 * Shows a splash layout while a LicenseViewModel works out purchase state, then hands over to the
 * main screen. onCreate obtains the view model and attaches two observers tied to this activity's
 * lifecycle. The isLicensed observer reconciles the free-version flag kept by LicenseManager with
 * the reported purchases. The isLoading observer opens the main activity and closes the splash.
 */
package org.torneno.wodtimer.ui.activities.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.license.LicenseManager;
import app.splash.viewmodel.LicenseViewModel;

import org.torneno.wodTimer.R;

import androidx.appcompat.app.AppCompatActivity;
import q.p.b0;
import q.p.c0;
import androidx.lifecycle.Observer;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends AppCompatActivity {
    public LicenseViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        b0 providedModel = new c0(this).a(LicenseViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(providedModel, "ViewModelProvider(this).…ashViewModel::class.java)");
        LicenseViewModel licenseViewModel = (LicenseViewModel) providedModel;
        this.viewModel = licenseViewModel;
        if (licenseViewModel != null) {
            licenseViewModel.isLicensed.observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    Boolean hasOwnedPurchases = (Boolean) o;
                    LicenseManager licenseManager = LicenseManager.companion.getInstance();
                    boolean isFreeVersion = licenseManager.isFreeVersion(SplashActivity.this);
                    Timber.i("hasOwnedPurchases = %s, isFreeVersion = %s", hasOwnedPurchases, Boolean.valueOf(isFreeVersion));
                    // Throws IllegalStateException if the emitted value is null, before
                    // booleanValue would unbox it; the log line above still runs first.
                    Intrinsics.checkExpressionValueIsNotNull(hasOwnedPurchases, "hasOwnedPurchases");
                    // setFreeVersion is called only when the purchase result and the current flag
                    // are both true or both false. A mixed pair leaves the stored flag as it is.
                    if (hasOwnedPurchases.booleanValue() && isFreeVersion) {
                        licenseManager.setFreeVersion(SplashActivity.this, true);
                    } else if (!hasOwnedPurchases.booleanValue() && !isFreeVersion) {
                        licenseManager.setFreeVersion(SplashActivity.this, false);
                    }
                }
            });
            LicenseViewModel licenseViewModel2 = this.viewModel;
            if (licenseViewModel2 != null) {
                licenseViewModel2.isLoading.observe(this, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        // The emitted value is ignored, so any change of isLoading, true or false,
                        // starts the main screen.
                        Activity activity = SplashActivity.this;
                        if (activity != null) {
                            String packageName = activity.getPackageName();
                            Intrinsics.checkExpressionValueIsNotNull(packageName, "activity.packageName");
                            // The implicit intent is limited to this app's package, so only an
                            // activity of this app that declares the action can receive it.
                            Intent intent = new Intent("action.workout.main.open").setPackage(packageName);
                            Intrinsics.checkExpressionValueIsNotNull(intent, "Intent(\"action.workout.m…).setPackage(packageName)");
                            activity.startActivity(intent);
                            // Finishing removes the splash from the task, so pressing back on the
                            // main screen does not return to it.
                            SplashActivity.this.finish();
                        } else {
                            Intrinsics.checkNotNullParameter(activity, "activity");
                            throw null;
                        }
                    }
                });
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        // Thrown only when viewModel is null, but viewModel was just assigned from a result
        // already checked for null.
        Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }
}
