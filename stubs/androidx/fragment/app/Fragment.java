// Stand-in for androidx.fragment.app.Fragment: a part of an activity's screen that a FragmentManager
// runs through its lifecycle callbacks. Fields under obfuscated names: F (mCalled) and i (mArguments).
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import q.p.d0;
import q.p.e0;

public class Fragment implements LifecycleOwner, e0 {
    /** mCalled: every lifecycle default sets it; overrides that skip super set it themselves. */
    public boolean F;
    /** mArguments. */
    public Bundle i;

    // Kept by the FragmentManager that holds the fragment.
    FragmentManager manager;
    FragmentActivity host;
    ViewGroup container;
    int containerId;
    boolean removing;
    Lifecycle.State state = Lifecycle.State.INITIALIZED;

    private final FragmentManager childManager = new FragmentManager(null, this);
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private View view;
    private ViewLifecycleOwner viewLifecycleOwner;
    private d0 viewModelStore;

    public Bundle getArguments() {
        return i;
    }

    public void setArguments(Bundle args) {
        i = args;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public View getView() {
        return view;
    }

    /** The view's own lifecycle: from after onActivityCreated until before onDestroyView. */
    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        return viewLifecycleOwner;
    }

    public final FragmentManager getParentFragmentManager() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    public final Fragment getParentFragment() {
        return manager == null ? null : manager.parent;
    }

    public final FragmentManager getChildFragmentManager() {
        return childManager;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public d0 h() {
        // The store is made lazily even for a detached fragment and is cleared in every
        // performDestroy. The library throws IllegalStateException for a detached fragment and
        // keeps the store across a configuration change.
        if (viewModelStore == null) {
            viewModelStore = new d0();
        }
        return viewModelStore;
    }

    /** Called when a layout's fragment tag made this fragment, before it is added. */
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        F = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        F = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        F = true;
    }

    public void onStart() {
        F = true;
    }

    public void onResume() {
        F = true;
    }

    public void onPause() {
        F = true;
    }

    public void onStop() {
        F = true;
    }

    public void onDestroyView() {
        F = true;
    }

    public void onDestroy() {
        F = true;
    }

    // Moves the fragment one step at a time to its manager's state (DESTROYED once removed).
    void moveToExpectedState() {
        while (state != Lifecycle.State.DESTROYED) {
            Lifecycle.State target = removing ? Lifecycle.State.DESTROYED : manager.state;
            if (state == target) {
                return;
            }
            if (state.compareTo(target) < 0) {
                if (state == Lifecycle.State.INITIALIZED) {
                    performCreate();
                    performCreateView();
                    state = Lifecycle.State.CREATED;
                } else if (state == Lifecycle.State.CREATED) {
                    performStart();
                    state = Lifecycle.State.STARTED;
                } else {
                    performResume();
                    state = Lifecycle.State.RESUMED;
                }
            } else if (state == Lifecycle.State.RESUMED) {
                performPause();
                state = Lifecycle.State.STARTED;
            } else if (state == Lifecycle.State.STARTED) {
                performStop();
                state = Lifecycle.State.CREATED;
            } else {
                if (state == Lifecycle.State.CREATED) {
                    performDestroy();
                }
                state = Lifecycle.State.DESTROYED;
            }
        }
    }

    LayoutInflater layoutInflater() {
        // The clone gets no factory from the child manager, so a fragment tag in this fragment's
        // layout reaches the activity's onCreateView and is added to the activity's manager. The
        // library adds it to getChildFragmentManager().
        return host.getLayoutInflater().cloneInContext(host);
    }

    void performCreate() {
        // The saved state is always null here, and F is never cleared or checked. The library
        // passes the restored Bundle and throws SuperNotCalledException when an override does not
        // call super.
        onCreate(null);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    // T, then the view goes into the container, then j0 and K; the children follow.
    void performCreateView() {
        if (container == null && containerId != 0) {
            container = manager.findContainer(containerId);
        }
        View created = onCreateView(layoutInflater(), container, null);
        if (created != null) {
            view = created;
            viewLifecycleOwner = new ViewLifecycleOwner();
            if (container != null) {
                container.addView(created);
            }
            onViewCreated(created, null);
        }
        onActivityCreated(null);
        viewEvent(Lifecycle.Event.ON_CREATE);
        childManager.moveTo(Lifecycle.State.CREATED);
    }

    void performStart() {
        onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        viewEvent(Lifecycle.Event.ON_START);
        childManager.moveTo(Lifecycle.State.STARTED);
    }

    void performResume() {
        onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        viewEvent(Lifecycle.Event.ON_RESUME);
        childManager.moveTo(Lifecycle.State.RESUMED);
    }

    void performPause() {
        childManager.moveTo(Lifecycle.State.STARTED);
        viewEvent(Lifecycle.Event.ON_PAUSE);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        onPause();
    }

    void performStop() {
        childManager.moveTo(Lifecycle.State.CREATED);
        viewEvent(Lifecycle.Event.ON_STOP);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onStop();
    }

    // Destroys the children, then the view (out of its container), then the fragment, which is
    // detached from its manager and activity.
    void performDestroy() {
        childManager.moveTo(Lifecycle.State.DESTROYED);
        viewEvent(Lifecycle.Event.ON_DESTROY);
        onDestroyView();
        if (view != null && container != null) {
            container.removeView(view);
        }
        view = null;
        viewLifecycleOwner = null;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
        if (viewModelStore != null) {
            viewModelStore.clear();
        }
        // No onAttach ran when the manager added this fragment, and no onDetach runs now. The
        // library calls both around the fragment's life.
        manager = null;
        host = null;
    }

    private void viewEvent(Lifecycle.Event event) {
        if (viewLifecycleOwner != null) {
            viewLifecycleOwner.registry.handleLifecycleEvent(event);
        }
    }

    private final class ViewLifecycleOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
