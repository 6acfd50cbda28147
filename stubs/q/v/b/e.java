// Stand-in for androidx.recyclerview.widget.AsyncListDiffer (obfuscated q.v.b.e). The app submits
// lists itself (WorkoutLogsFragment): a first list is set directly, later ones go through a
// q.v.b.d diff on the config's executor.
package q.v.b;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class e {
    /** mUpdateCallback. */
    public final ListUpdateCallback a;
    /** mConfig. */
    public final AsyncDifferConfig b;
    /** mMainThreadExecutor. */
    public final Executor c;
    /** mList: the list last submitted and applied, null before the first. */
    public List d;
    /** mReadOnlyList. */
    public List e = Collections.emptyList();
    /** mMaxScheduledGeneration. */
    public int f;

    public e(ListUpdateCallback updateCallback, AsyncDifferConfig config) {
        this.a = updateCallback;
        this.b = config;
        // Always posts to the main looper, unlike AsyncListDiffer, which uses the config's
        // main-thread executor when the config has one.
        Handler handler = new Handler(Looper.getMainLooper());
        this.c = handler::post;
    }
}
