// Stand-in for androidx.databinding.DataBinderMapper (obfuscated q.l.b): maps a layout to its
// binding class. The app's generated-style androidx.databinding.DataBinderMapperImpl extends it.
package q.l;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class b {
    /** The binding for a view inflated from layoutId, or null if the layout has none. */
    public abstract ViewDataBinding getDataBinder(c bindingComponent, View view, int layoutId);
}
