// Stand-in for Google Play services com.google.android.gms.tasks.Task: an operation that has already
// completed with its result.
package com.google.android.gms.tasks;

public final class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public TResult getResult() {
        return result;
    }
}
