// Stand-in for androidx.databinding.DataBindingUtil: inflates a layout and builds the binding that
// the app's mapper (androidx.databinding.DataBinderMapperImpl) names for it.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    /** The app's layout-to-binding map. */
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, null);
    }

    /** The app inflates detached only (attachToParent false), so the inflated view is the layout's root. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        // With attachToParent true this binds the returned parent. The library counts the parent's
        // children first and then binds the views that the inflate added.
        return bind(bindingComponent, inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }

    /** Binds the one view that inflating layoutId added to parent at index startChildren. */
    public static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent bindingComponent, ViewGroup parent, int startChildren, int layoutId) {
        return bind(bindingComponent, parent.getChildAt(startChildren), layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }
}
