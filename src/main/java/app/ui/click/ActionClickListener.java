/*
 * Click listener for a log item: it reads the view model and the WorkoutLog from its host and,
 * when a view model is set, passes the log's id to that model's callback.
 */
package app.ui.click;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.LogItemBindingBase;
import app.databinding.LogItemBinding;
import app.logs.viewmodel.LongCallback;
import app.model.timer.WorkoutLog;

public final class ActionClickListener implements View.OnClickListener {
    public final ActionClickListener.Host host;

    @Override
    public void onClick(View view) {
        // The host must be a LogItemBinding; any other Host throws ClassCastException here.
        LogItemBindingBase binding = (LogItemBinding) this.host;
        LongCallback viewModel = binding.viewModel;
        WorkoutLog log = binding.item;
        if (viewModel != null) {
            // When a view model is present, a null log throws.
            if (log == null) {
                Intrinsics.checkNotNullParameter(log, "log");
                throw null;
            }
            // Hands the clicked log's id to the view model's callback.
            viewModel.callback.invoke(log.id);
        }
    }

    public ActionClickListener(ActionClickListener.Host host, int i) {
        this.host = host;
    }

    public interface Host {
    }
}
