/*
 * Fills one workout-log row from a WorkoutLog: the color strip, time-cap text, title and date,
 * plus a click listener on the row root. Each setter stores its value and raises a bit in
 * dirtyFlags under the lock on this; b() takes and clears the bits and refreshes only what they
 * cover. Bit 1 is viewModel, bit 2 is item, and bit 4, set by the constructor, asks for the first
 * full bind.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.torneno.wodTimer.R;

import app.logs.viewmodel.LongCallback;
import app.model.timer.WorkoutLog;
import app.ui.click.ActionClickListener;

import kotlin.jvm.internal.Intrinsics;

public class LogItemBinding extends LogItemBindingBase implements ActionClickListener.Host {
    public final View.OnClickListener itemClickListener;
    public long dirtyFlags = -1;
    public final TextView dateView;
    public final ConstraintLayout rootLayout;

    public LogItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 5, null));
    }

    private LogItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots are positional: 0 is the root layout, 1 the color strip, 2 the title, 3 the time
        // cap and 4 the date, handed to the base constructor in its colorIndicator, timeCapView,
        // titleView order.
        super(bindingComponent, root, 0, (View) objects[1], (TextView) objects[3], (TextView) objects[2]);
        colorIndicator.setTag(null);
        timeCapView.setTag(null);
        titleView.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        dateView = (TextView) objects[4];
        dateView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built once with this binding as host; b() attaches it only when bit 4 is pending.
        itemClickListener = new ActionClickListener(this, 1);
        synchronized (this) {
            // The first b() therefore binds the item views and the listener, so item must be set
            // before that pass runs.
            dirtyFlags = 4;
        }
        i();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean d() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override // app.databinding.LogItemBindingBase
    public void setViewModel(LongCallback viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // b() tests only bits 2 and 4, so setting the view model alone leaves every view
            // unchanged.
            dirtyFlags |= 1;
        }
        synchronized (this) {
        }
        i();
    }

    @Override // app.databinding.LogItemBindingBase
    public void setItem(WorkoutLog item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        synchronized (this) {
        }
        i();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void b() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock, then bind outside it; a setter that runs
            // meanwhile raises a fresh bit for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        WorkoutLog workoutLog = item;
        // Item changed or a full rebind was requested
        if ((flags & 6) != 0) {
            if (colorIndicator == null) {
                Intrinsics.checkNotNullParameter(colorIndicator, "$this$setLogColor");
                throw null;
            }
            if (workoutLog == null) {
                Intrinsics.checkNotNullParameter(workoutLog, "item");
                throw null;
            }
            Context context;
            int drawableRes;
            // Chosen by ordinal, so the cases follow the declaration order of WorkoutType;
            // reordering that enum changes which drawable a row shows.
            switch (workoutLog.type.ordinal()) {
                case 0:
                    context = colorIndicator.getContext();
                    drawableRes = R.drawable.logs_item_color_indicator_amrap;
                    break;
                case 1:
                    context = colorIndicator.getContext();
                    drawableRes = R.drawable.logs_item_color_indicator_for_time;
                    break;
                case 2:
                    context = colorIndicator.getContext();
                    drawableRes = R.drawable.logs_item_color_indicator_emom;
                    break;
                case 3:
                    context = colorIndicator.getContext();
                    drawableRes = R.drawable.logs_item_color_indicator_tabata;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            colorIndicator.setBackground(context.getDrawable(drawableRes));
            if (timeCapView == null) {
                Intrinsics.checkNotNullParameter(timeCapView, "$this$setLogTimeCap");
                throw null;
            }
            long timeCapMillis = workoutLog.timeCapMillis;
            Context viewContext = timeCapView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
            Resources resources = viewContext.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            String string;
            String expression;
            // A cap of 0 shows the no-time-cap text; otherwise 90500 ms becomes 90 s by integer
            // division, and formatElapsedTime renders it as 01:30 inside logs_timecap_text.
            if (timeCapMillis == 0) {
                string = resources.getString(R.string.workout_no_time_cap_text);
                expression = "res.getString(R.string.workout_no_time_cap_text)";
            } else {
                string = resources.getString(R.string.logs_timecap_text, DateUtils.formatElapsedTime(timeCapMillis / 1000));
                expression = "res.getString(R.string.l\u2026me(timeCapMillis / 1000))";
            }
            Intrinsics.checkExpressionValueIsNotNull(string, expression);
            timeCapView.setText(string);
            if (titleView == null) {
                Intrinsics.checkNotNullParameter(titleView, "$this$setLogTitle");
                throw null;
            }
            titleView.setText(workoutLog.name);
            if (dateView == null) {
                Intrinsics.checkNotNullParameter(dateView, "$this$setLogDate");
                throw null;
            }
            // Abbreviated month and day with no year, using the device's default time zone.
            dateView.setText(DateFormat.format("MMM d", workoutLog.timeStamp).toString());
        }
        if ((flags & 4) != 0) {
            rootLayout.setOnClickListener(itemClickListener);
        }
    }
}
