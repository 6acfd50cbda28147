// Stand-in for androidx.lifecycle.ViewModel (real name): the same class as q.p.b0, whose b is onCleared.
package androidx.lifecycle;

import q.p.b0;

public abstract class ViewModel extends b0 {
}
