// Stand-in for androidx.constraintlayout.widget.ConstraintSet under its obfuscated name q.g.c.e:
// each member hands on to the real-named ConstraintSet.
package q.g.c;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class e extends ConstraintSet {
    /** applyTo. */
    public void a(ConstraintLayout layout) {
        applyTo(layout);
    }

    /** clone. */
    public void c(ConstraintLayout layout) {
        clone(layout);
    }

    /** setMargin. */
    public void g(int viewId, int anchor, int value) {
        setMargin(viewId, anchor, value);
    }
}
