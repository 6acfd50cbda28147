// Stand-in for the R8-merged static class r.b.b.c.a. Its kotlinx.coroutines and Kotlin stdlib members
// map onto the served libraries; the int and Object parameters are the $default mask and marker. Its
// members a0, b0, K, D and e are the app's own helpers, merged in by R8: they hand on to AppActions.
package r.b.b.c;

import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.io.File;
import java.util.List;
import java.util.concurrent.CancellationException;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import app.db.workoutlog.WorkoutLogEntity;
import app.model.timer.WorkoutLog;
import app.shared.common.util.AppActions;

import n.a.b0;
import n.a.i1;
import n.a.p_2;

public final class a {
    private a() {
    }

    // CoroutineScope(context)
    public static b0 a(CoroutineContext context) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }

    // Job(parent)
    public static p_2 b(Job parent, int mask, Object marker) {
        return new i1(JobKt.Job(parent));
    }

    // job.cancel(cause)
    public static void j(p_2 job, CancellationException cause, int mask, Object marker) {
        job.job.cancel(cause);
    }

    // scope.launch(context, start, block); block may be any suspend (CoroutineScope) -> Unit
    public static Job L(b0 scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    // withContext(context, block)
    public static Object p0(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    // Result.throwOnFailure()
    public static void l0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    // mapCapacity(expectedSize)
    public static int P(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static boolean K() {
        return AppActions.isAtLeastOreo();
    }

    public static void a0(Context context, String action) {
        AppActions.sendAction(context, action);
    }

    public static void D(EditText editText) {
        AppActions.hideKeyboard(editText);
    }

    public static void b0(Activity activity, File file) {
        AppActions.shareFile(activity, file);
    }

    public static List<WorkoutLog> e(List<WorkoutLogEntity> entities) {
        return AppActions.toWorkoutLogs(entities);
    }
}
