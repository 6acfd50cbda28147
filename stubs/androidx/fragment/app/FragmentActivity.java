// Stand-in for androidx.fragment.app.FragmentActivity: a ComponentActivity whose FragmentManager moves
// its fragments with the activity's lifecycle, and which makes the fragment of each <fragment> tag
// (android:name) of its layouts, in a FrameLayout with the tag's id.
package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleEventObserver;

public class FragmentActivity extends ComponentActivity {
    private final FragmentManager fragments = new FragmentManager(this, null);

    public FragmentActivity() {
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> fragments.dispatch(event.getTargetState()));
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        // Only android:name is read, while the library also reads the class attribute. The library
        // returns the fragment's own view for the tag, where here that view sits inside a new
        // FrameLayout.
        String className = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new InflateException("Unable to instantiate fragment " + className, e);
        }
        FrameLayout container = new FrameLayout(context, attrs);
        fragment.onInflate(this, attrs, null);
        fragments.add(fragment, container);
        return container;
    }
}
