// Stand-in for androidx.core.content.ContextCompat under its obfuscated name q.i.d.a: field a is its
// lock (sLock).
package q.i.d;

import androidx.core.content.ContextCompat;

public class a extends ContextCompat {
    public static final Object a = new Object();
}
