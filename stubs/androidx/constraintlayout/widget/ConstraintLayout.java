// Stand-in for androidx.constraintlayout.widget.ConstraintLayout: no constraint solver; it lays its
// children out plainly, one under the other (a vertical LinearLayout: margins, layout_gravity and
// layout_weight apply).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
