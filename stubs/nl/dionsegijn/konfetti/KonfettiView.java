// Stand-in for konfetti 1.2.0 nl.dionsegijn.konfetti.KonfettiView: keeps its particle systems
// (field e) and its update listener (field g) but renders nothing.
package nl.dionsegijn.konfetti;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class KonfettiView extends View {
    public final List<v.a.a.b> e = new ArrayList<>();
    public v.a.a.d.a g;

    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
