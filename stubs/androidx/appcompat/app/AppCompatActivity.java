// Stand-in for androidx.appcompat.app.AppCompatActivity: the base of the app's activities; it adds
// nothing to FragmentActivity that the app uses.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Empty here; the library's class routes setContentView through an AppCompatDelegate.
 */
public class AppCompatActivity extends FragmentActivity {
}
