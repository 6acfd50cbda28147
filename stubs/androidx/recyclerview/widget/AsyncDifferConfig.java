// Stand-in for androidx.recyclerview.widget.AsyncDifferConfig: the diff callback and the executor
// that diffs run on (field a, as the app reads it). Here that executor is a later turn of the main
// loop rather than the library's background pool.
package androidx.recyclerview.widget;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import q.v.b.q_2;

public final class AsyncDifferConfig {
    /** Background executor. */
    public final Executor a;
    /** Diff callback. */
    public final q_2.d b;

    public AsyncDifferConfig(q_2.d diffCallback) {
        Handler handler = new Handler(Looper.getMainLooper());
        this.a = handler::post;
        this.b = diffCallback;
    }
}
