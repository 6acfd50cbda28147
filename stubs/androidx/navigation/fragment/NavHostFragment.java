// Stand-in for androidx.navigation.fragment.NavHostFragment.
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

/**
 * The host a layout's fragment tag names with app:navGraph. Its NavController shows the graph's
 * destinations in this fragment's own container through the child FragmentManager, opens a deep
 * link of the activity's intent, and takes back presses while more than one destination is stacked.
 */
public class NavHostFragment extends Fragment {
    private int graphId;
    private int containerId;
    private NavController navController;

    /** The NavController of the nearest NavHostFragment among the fragment and its parents. */
    public static NavController findNavController(Fragment fragment) {
        for (Fragment host = fragment; host != null; host = host.getParentFragment()) {
            if (host instanceof NavHostFragment) {
                return ((NavHostFragment) host).navController;
            }
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        graphId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "navGraph", 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        containerId = View.generateViewId();
        navController = new NavController(requireContext(), getChildFragmentManager(), containerId);
        // Back presses are taken here whether or not the layout sets app:defaultNavHost; the
        // library takes them only for the primary navigation host.
        navController.setOnBackPressedDispatcher(this, requireActivity().getOnBackPressedDispatcher());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(containerId);
        return frame;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        navController.setGraph(graphId);
    }
}
