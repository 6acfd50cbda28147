/*
 * Holds the row views shared with LogItemBinding and the two bound values; the three views are
 * fixed at construction, while item and viewModel change through the abstract setters, which
 * LogItemBinding implements so that each call also marks the row for rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.logs.viewmodel.LongCallback;
import app.model.timer.WorkoutLog;

public abstract class LogItemBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final View colorIndicator;
    public WorkoutLog item;
    public final TextView timeCapView;
    public final TextView titleView;
    public LongCallback viewModel;

    public abstract void setItem(WorkoutLog workoutLog);

    public abstract void setViewModel(LongCallback longCallback);

    public LogItemBindingBase(Object bindingComponent, View root, int localFieldCount, View colorIndicator, TextView timeCapView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.colorIndicator = colorIndicator;
        this.timeCapView = timeCapView;
        this.titleView = titleView;
    }
}
