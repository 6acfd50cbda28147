// Stand-in for Google Play services com.google.android.gms.tasks.Task: an operation that has already
// completed; the app reads nothing from it.
package com.google.android.gms.tasks;

public final class Task<TResult> {
}
