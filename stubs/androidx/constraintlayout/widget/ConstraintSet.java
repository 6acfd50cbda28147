// Stand-in for androidx.constraintlayout.widget.ConstraintSet: keeps the margins of a layout's
// children by view id, changes them, and applies them back.
package androidx.constraintlayout.widget;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class ConstraintSet {
    public static final int BOTTOM = 4;

    /** Per view id, margins indexed by anchor: 1 left, 2 right, 3 top, 4 bottom. */
    private final SparseArray<int[]> margins = new SparseArray<>();

    public void clone(ConstraintLayout layout) {
        margins.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            // Children with no id are skipped here; the library's clone throws for them.
            if (child.getId() != View.NO_ID) {
                margins.put(child.getId(), new int[] {0, params.leftMargin, params.rightMargin, params.topMargin, params.bottomMargin});
            }
        }
    }

    public void setMargin(int viewId, int anchor, int value) {
        // An id that clone did not record throws NullPointerException here; the library makes a
        // new entry.
        margins.get(viewId)[anchor] = value;
    }

    public void applyTo(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            int[] viewMargins = margins.get(child.getId());
            if (viewMargins != null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                params.setMargins(viewMargins[1], viewMargins[3], viewMargins[2], viewMargins[4]);
                child.setLayoutParams(params);
            }
        }
    }
}
