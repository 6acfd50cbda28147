// Stand-in for androidx.databinding.DataBindingUtil under its obfuscated name q.l.d: each member
// hands on to androidx.databinding.DataBindingUtil.
package q.l;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class d {
    /** sMapper. */
    public static final b a = DataBindingUtil.sMapper;

    /** bindToAddedViews (what setContentView binds). */
    public static ViewDataBinding b(c bindingComponent, ViewGroup parent, int startChildren, int layoutId) {
        return DataBindingUtil.bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
    }

    /** inflate. */
    public static ViewDataBinding c(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    /** inflate with a binding component. */
    public static ViewDataBinding d(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, c bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, bindingComponent);
    }
}
