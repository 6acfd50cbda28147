// Stand-in for androidx.navigation.fragment.NavHostFragment (obfuscated name q.s.d).
package q.s;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/** The real host with its static finder as b. */
public class d extends NavHostFragment {
    /** findNavController */
    public static NavController b(Fragment fragment) {
        return findNavController(fragment);
    }
}
