/*
 * Picks the binding class for a layout: getDataBinder compares the layout id with each layout
 * resource and builds that layout's binding over the given view and component. Every call builds a
 * new binding object, and nothing is cached between calls. A layout id with no case here gets null
 * back, so a new layout that uses data binding needs its own case here or it will not bind.
 */
package androidx.databinding;

import android.view.View;

import org.torneno.wodTimer.R;

import app.databinding.AboutLayoutBindingImpl;
import app.databinding.DoneBindingImpl;
import app.databinding.LogDetailsBindingImpl;
import app.databinding.LogItemBinding;
import app.databinding.MainLayoutBindingImpl;
import app.databinding.PickerLayoutBindingImpl;
import app.databinding.PremiumLayoutBindingImpl;
import app.databinding.ProgressLayoutBindingImpl;
import app.databinding.RateDialogBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.WorkoutBindingImpl;
import app.databinding.WorkoutLogBinding;

/**
 * The app's layout-to-binding map, which DataBindingUtil hands every layout it binds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // R.layout ids are compile-time constants in an application module, which is what lets
        // them serve as switch labels.
        switch (layoutId) {
            case R.layout.about_fragment:
                return new AboutLayoutBindingImpl(bindingComponent, view);
            case R.layout.main_fragment:
                return new MainLayoutBindingImpl(bindingComponent, view);
            case R.layout.workout_logs_fragment:
                return new WorkoutLogBinding(bindingComponent, view);
            case R.layout.workout_logs_item:
                return new LogItemBinding(bindingComponent, view);
            case R.layout.workout_log_details_fragment:
                return new LogDetailsBindingImpl(bindingComponent, view);
            case R.layout.picker_dialog_fragment:
                return new PickerLayoutBindingImpl(bindingComponent, view);
            case R.layout.progress_fragment:
                return new ProgressLayoutBindingImpl(bindingComponent, view);
            case R.layout.rate_us_dialog_fragment:
                return new RateDialogBindingImpl(bindingComponent, view);
            case R.layout.settings_fragment:
                return new SettingsBindingImpl(bindingComponent, view);
            case R.layout.workout_fragment:
                return new WorkoutBindingImpl(bindingComponent, view);
            case R.layout.workout_done_fragment:
                return new DoneBindingImpl(bindingComponent, view);
            case R.layout.go_premium_activity:
                return new PremiumLayoutBindingImpl(bindingComponent, view);
            // Every other layout id, including layouts that use no data binding, ends here, and
            // the caller gets null rather than an exception.
            default:
                return null;
        }
    }
}
