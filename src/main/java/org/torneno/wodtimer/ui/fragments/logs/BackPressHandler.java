package org.torneno.wodtimer.ui.fragments.logs;

import android.view.ViewGroup;

import q.a.b;
import q.m.b.d;

import u.k;
import u.o.b.l;
import kotlin.jvm.internal.Intrinsics;
import u.o.c.i;

/**
 * Back-press callback for the logs screen: a visible gift ad is hidden first, and only a later
 * press finishes the activity.
 */
public final class BackPressHandler extends i implements l<b, k> {
    public final d $activity;
    public final WorkoutLogsFragment this$0;

    public BackPressHandler(d activity, WorkoutLogsFragment fragment) {
        super(1);
        this.$activity = activity;
        this.this$0 = fragment;
    }

    @Override
    public k c(b callback) {
        if (callback != null) {
            ViewGroup giftAdContainer = WorkoutLogsFragment.getBinding(this.this$0).primaryLayout;
            Intrinsics.checkExpressionValueIsNotNull(giftAdContainer, "binding.logsGiftAdContainer");
            // Visibility 0 is View.VISIBLE; INVISIBLE and GONE both count as hidden.
            boolean hidden = !(giftAdContainer.getVisibility() == 0);
            if (hidden) {
                this.$activity.finish();
            } else {
                WorkoutLogsFragment.hideGiftAd(this.this$0);
            }
            return k.a;
        } else {
            Intrinsics.checkNotNullParameter(callback, "$receiver");
            throw null;
        }
    }
}
