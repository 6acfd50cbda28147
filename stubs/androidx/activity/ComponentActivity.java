// Stand-in for androidx.activity.ComponentActivity: an Activity that is a LifecycleOwner and a
// ViewModelStoreOwner (h is getViewModelStore, g getDefaultViewModelProviderFactory), and sends back
// presses through its OnBackPressedDispatcher (field j); with no callback taking one, it finishes.
package androidx.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;

import q.p.c0;
import q.p.d0;
import q.p.e0;

public class ComponentActivity extends Activity implements LifecycleOwner, e0 {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    /** mOnBackPressedDispatcher. */
    public final OnBackPressedDispatcher j = new OnBackPressedDispatcher(this::finish);
    private d0 viewModelStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    /** The models are cleared unless the activity is only being recreated, which keeps its store. */
    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (viewModelStore != null && !isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public d0 h() {
        if (viewModelStore == null) {
            Object kept = getLastNonConfigurationInstance();
            viewModelStore = kept instanceof d0 ? (d0) kept : new d0();
        }
        return viewModelStore;
    }

    /**
     * The library's default factory is a SavedStateViewModelFactory; this plain
     * AndroidViewModelFactory gives view models no SavedStateHandle.
     */
    public c0.b g() {
        return new ViewModelProvider.AndroidViewModelFactory(getApplication());
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return j;
    }

    @Override
    public void onBackPressed() {
        j.onBackPressed();
    }
}
