// Stand-in for androidx.fragment.app.FragmentActivity under its obfuscated name q.m.b.d: the same
// activity (Fragment.l()/p0() give it under this name).
package q.m.b;

import androidx.fragment.app.FragmentActivity;

public class d extends FragmentActivity {
}
