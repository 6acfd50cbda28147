// Stand-in for kotlinx.coroutines.JobImpl under its R8 name n.a.i1: the job class Job() returns.
package n.a;

import kotlinx.coroutines.Job;

public final class i1 extends p_2 {
    public i1(Job job) {
        super(job);
    }
}
