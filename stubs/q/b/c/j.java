// Stand-in for androidx.appcompat.app.AppCompatActivity under its obfuscated name q.b.c.j: the base of
// the app's activities; it adds nothing to FragmentActivity (q.m.b.d) that the app uses.
package q.b.c;

import q.m.b.d;

public class j extends d {
}
