// Stand-in for androidx.transition.TransitionManager: hands on to the platform's
// android.transition.TransitionManager.
package androidx.transition;

import android.transition.Transition;
import android.view.ViewGroup;

public class TransitionManager {
    /**
     * Takes a platform Transition, not androidx's own Transition type.
     */
    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        android.transition.TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
