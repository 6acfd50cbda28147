/*
 * Shared helpers for the Robolectric tests. They reset app singletons between tests, advance the
 * paused main looper while real background threads catch up, and read visible texts and started
 * intents. They also run work off the test thread, fake a drag, and write PNG screenshots under
 * target/screens. runUntil is the common wait, and drag and several tests call it with a condition
 * that is never true just to let time pass.
 */
package org.torneno.wodtimer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Test helpers: run the main looper while background work finishes, read and draw screens. */
final class Screens {
    private Screens() {
    }

    /** Drops the app's singletons, which would otherwise keep an earlier test's context and database. */
    static void resetSingletons() throws ReflectiveOperationException {
        // The classes whose cached instance is cleared; each must be on the test classpath, or
        // Class.forName throws.
        for (String name : new String[] {"org.torneno.wodtimer.database.TimerDatabase", "app.billing.BillingRepository",
                "app.promo.PromoManager", "app.ads.NativeAdLoader", "app.data.TimerDatabaseRepository",
                "app.rateus.RateUsFactory", "app.core.CoreComponentHolder"}) {
            Class<?> type = Class.forName(name);
            for (Field field : type.getDeclaredFields()) {
                // Only a static, non-final field named instance, in any letter case, is cleared;
                // setting a static final field would throw.
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && field.getName().equalsIgnoreCase("instance")) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /**
     * Idles the main looper in 50 ms steps of Robolectric's clock until done() or the limit. After each step the
     * app's worker threads (those of the test thread's group) get 5 ms of real time, more while one is running (at
     * most 250 ms), so slow background work does not see the clock run out.
     */
    static boolean runUntil(BooleanSupplier done, Duration limit) {
        // Whole 50 ms steps only: 8 s gives 160 steps, 1025 ms gives 20, and under 50 ms gives
        // none, leaving just the final check.
        long steps = limit.toMillis() / 50;
        for (long i = 0; i < steps && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Real-time cap of 250 ms per step for waiting on workers.
            long end = System.nanoTime() + 250_000_000L;
            // Sleeps at least once for 5 ms, then keeps sleeping while another thread in the group
            // is runnable.
            do {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            } while (workerRunning() && System.nanoTime() < end);
        }
        // Checked again so a condition met during the last step still counts.
        return done.getAsBoolean();
    }

    private static boolean workerRunning() {
        // Room for 64 threads; enumerate leaves out any beyond the array's length.
        Thread[] threads = new Thread[64];
        // Fills the array with live threads of the current group and its subgroups.
        int count = Thread.currentThread().getThreadGroup().enumerate(threads);
        for (int i = 0; i < count; i++) {
            // Only RUNNABLE counts, so pool threads parked or waiting for work do not hold up the
            // step.
            if (threads[i] != Thread.currentThread() && threads[i].getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    static Intent peekStartedActivity() {
        // Peeks without removing the intent, unlike nextStartedActivity, which consumes it.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels are collected; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Runs a database call on a worker thread, as the app's own calls run, and returns its result. */
    static <T> T background(Callable<T> call) {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        try {
            // Blocks the test thread until the call ends; a thrown exception or an interrupt comes
            // back wrapped in IllegalStateException.
            return task.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void background(Runnable run) {
        background(Executors.callable(run));
    }

    /** Drags a list up by dy pixels with the finger, lets go, and waits for the snap. */
    static void drag(View list, int dy) {
        long down = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // Starts centred, one pixel above the list's bottom edge.
        float y = list.getHeight() - 1;
        // All three events share the down time; move and up come 100 and 200 ms later at the same
        // raised point, so the gesture reads as a drag and release.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y - dy, 0));
        // One second of steps lets the fling and snap finish.
        runUntil(() -> false, Duration.ofSeconds(1));
    }

    /** Draws the activity's window into target/screens/<name>.png. */
    static File screenshot(Activity activity, String name) throws IOException {
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Draws a window's root view (laid out at 720x1280 if it is not yet) into target/screens/<name>.png. */
    static File screenshot(View root, String name) throws IOException {
        // A view not yet laid out reports 0, so the 720x1280 fallback is used.
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        // Ends running drawable state transitions so the image shows their final state.
        root.jumpDrawablesToCurrentState();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return save(bitmap, name);
    }

    static File save(Bitmap bitmap, String name) throws IOException {
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
