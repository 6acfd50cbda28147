// Stand-in for kotlinx.coroutines.CompletableJob under its R8 name n.a.p: holds the served job that
// Job() made; i1 is the concrete class.
package n.a;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public abstract class p_2 {
    public final Job job;

    p_2(Job job) {
        this.job = job;
    }

    public CoroutineContext plus(CoroutineContext context) {
        return job.plus(context);
    }
}
