/*
 * Gathers static helpers with no state of their own. Each result depends only on the arguments and
 * the running Android version, and the helpers that start an activity or a service do so at once
 * on the context they are given.
 */
package app.shared.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.torneno.wodtimer.services.TimerService;

import androidx.core.content.FileProvider;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import app.db.workoutlog.WorkoutLogEntity;
import app.model.timer.WorkoutLog;
import app.navigation.workout.ActionWorkoutToPicker;

import org.torneno.wodtimer.ui.fragments.picker.PickerType;

/**
 * The app's shared helper calls.
 */
public final class AppActions {
    /** The remainder of a divided by a positive b, always in 0 until b (mod(-1, 3) = 2). */
    public static int mod(int a, int b) {
        // Java's % keeps the sign of a, so -1 % 3 is -1, and adding b once lifts it to 2. A b of 0
        // throws ArithmeticException.
        int r = a % b;
        return r >= 0 ? r : r + b;
    }

    public static boolean isAtLeastOreo() {
        // Build.VERSION_CODES.O is API level 26.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** From Android O a service started while the app may leave the foreground must be a foreground one. */
    public static boolean isForegroundServiceRequired() {
        return isAtLeastOreo();
    }

    /** The workout screen's action to the picker of that type, with the OK button's background. */
    public static ActionWorkoutToPicker actionWorkoutToPicker(PickerType pickerType, int buttonBackgroundResId) {
        return new ActionWorkoutToPicker(pickerType, buttonBackgroundResId, null);
    }

    /** Opens the store page of the package, in the store app or else in a browser. */
    public static void openStorePage(Activity activity, String packageName) {
        // The market scheme goes to whatever app handles it. If nothing does, startActivity throws
        // ActivityNotFoundException and the web address is tried instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // This second start is outside the try, so if nothing handles it either,
            // ActivityNotFoundException reaches the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Shares the file through a chooser, handed out as a content URI of the app's FileProvider. */
    public static void shareFile(Activity activity, File file) {
        // The authority must match the app's FileProvider declaration (package name plus
        // .fileprovider), and the file must lie under a path that provider exposes, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        // The MIME type is guessed from the file's extension, so photo.png gives image/png; an
        // unknown extension gives null. The read grant lets the receiving app open the content
        // URI.
        Intent intent = new Intent(Intent.ACTION_SEND).setType(URLConnection.guessContentTypeFromName(file.getName()))
                .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title leaves the chooser with its default title.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /** Hands the action to TimerService. */
    public static void sendAction(Context context, String action) {
        // Uses startService, not startForegroundService, so from Android O a call made while the
        // app is in the background can throw IllegalStateException.
        context.startService(new Intent(context, TimerService.class).setAction(action));
    }

    public static void hideKeyboard(View view) {
        // Uses the view's window token, so the view must be attached to a window for the keyboard
        // to close.
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The log rows as the screens' logs, in the same order. */
    public static List<WorkoutLog> toWorkoutLogs(List<WorkoutLogEntity> entities) {
        // Sized to the input. An empty list gives an empty list, and null throws
        // NullPointerException.
        List<WorkoutLog> logs = new ArrayList<>(entities.size());
        for (WorkoutLogEntity entity : entities) {
            // Arguments go by position, so this order must follow WorkoutLog's constructor order.
            logs.add(new WorkoutLog(entity.id, entity.type, entity.name, entity.notes, entity.rounds, entity.work,
                    entity.rest, entity.sets, entity.timeCapMillis, entity.timeStamp));
        }
        return logs;
    }
}
