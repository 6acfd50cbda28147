// Stand-in for androidx.databinding.DataBinderMapper: maps a layout to its binding class. The app's
// generated-style androidx.databinding.DataBinderMapperImpl extends it.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** The binding for a view inflated from layoutId, or null if the layout has none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
