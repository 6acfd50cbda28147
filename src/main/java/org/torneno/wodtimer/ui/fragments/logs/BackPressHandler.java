/*
 * Decides what the system back button does on the workout logs screen. If the gift-ad container is
 * visible, it is hidden and the press is consumed; otherwise the host activity finishes. The
 * handler is the lambda of an OnBackPressedCallback, so invoke runs once per back press while that
 * callback is enabled.
 */
package org.torneno.wodtimer.ui.fragments.logs;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackPressHandler extends Lambda<Unit> implements Function1<OnBackPressedCallback, Unit> {
    public final FragmentActivity activity;
    public final WorkoutLogsFragment fragment;

    public BackPressHandler(FragmentActivity activity, WorkoutLogsFragment fragment) {
        // Arity 1 for the Lambda base, matching the single callback argument.
        super(1);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(OnBackPressedCallback callback) {
        if (callback != null) {
            // Reads the fragment's binding through getBinding, which throws if the view was never
            // created.
            ViewGroup giftAdContainer = WorkoutLogsFragment.getBinding(this.fragment).primaryLayout;
            Intrinsics.checkExpressionValueIsNotNull(giftAdContainer, "binding.logsGiftAdContainer");
            // INVISIBLE and GONE both count as hidden.
            boolean hidden = !(giftAdContainer.getVisibility() == View.VISIBLE);
            if (hidden) {
                this.activity.finish();
            } else {
                WorkoutLogsFragment.hideGiftAd(this.fragment);
            }
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(callback, "$receiver");
            throw null;
        }
    }
}
