/*
 * Runs workouts end to end on the progress screen with Robolectric's main-looper clock, with the
 * test handing every service intent to a TimerService it builds itself. Preferences are written
 * first; open then builds MainActivity from a deep link to progressFragment, and run calls host
 * and the given condition on each step, for up to 30 seconds of clock. host creates the service on
 * the first intent, delivers each intent through onStartCommand, and destroys it once it stops
 * itself, so the service field is null whenever no workout is running. Logged workouts are read
 * back from logs_table with logRows.
 */
package org.torneno.wodtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.torneno.wodTimer.R;
import org.torneno.wodtimer.database.TimerDatabase;
import org.torneno.wodtimer.domain.WorkoutType;
import org.torneno.wodtimer.services.TimerService;
import org.torneno.wodtimer.ui.activities.MainActivity;

/** A workout run from the progress screen on Robolectric's clock, with the test as the host of TimerService. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ProgressTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<TimerService> service;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Screens.resetSingletons();
        // Frames come with the clock, so the pie's animator does not run the clock to its end.
        ShadowChoreographer.setPaused(true);
    }

    static SharedPreferences.Editor prefs() {
        Application app = RuntimeEnvironment.getApplication();
        // The app reads its settings from the packageName_preferences file; the tests call commit,
        // which writes synchronously, before the activity opens.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit();
    }

    /** The rows of logs_table as "type name rounds work rest timeCap", oldest first. */
    static List<String> logRows() {
        return Screens.background(() -> {
            List<String> rows = new ArrayList<>();
            // The query has no bind arguments and is ordered by id, i.e. insertion order;
            // try-with-resources closes the cursor even if a read fails.
            try (Cursor c = TimerDatabase.getInstance(RuntimeEnvironment.getApplication()).query(androidx.room.RoomSQLiteQuery.acquire("SELECT type, name, rounds, work, rest, timeCapMillis FROM logs_table ORDER BY id", 0), null)) {
                while (c.moveToNext()) {
                    rows.add(c.getInt(0) + " " + c.getString(1) + " " + c.getInt(2) + " " + c.getLong(3) + " " + c.getLong(4) + " " + c.getLong(5));
                }
            }
            return rows;
        });
    }

    /** Hands each service intent the app started to TimerService, as the host does, and destroys it once it stops itself. */
    private void host() {
        // Every pending start is drained, so several intents sent in one step all reach the same
        // service.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (service == null) {
                service = Robolectric.buildService(TimerService.class, intent).create();
            }
            // Every intent is delivered with startId 1.
            service.get().onStartCommand(intent, 0, 1);
        }
        // Destroying after a self-stop lets a later start build a fresh service.
        if (service != null && shadowOf(service.get()).isStoppedBySelf()) {
            service.destroy();
            service = null;
        }
    }

    private boolean run(BooleanSupplier until) {
        return Screens.runUntil(() -> {
            host();
            return until.getAsBoolean();
        }, Duration.ofSeconds(30));
    }

    /** Opens MainActivity on the progress screen through the link the notification carries. */
    private void open(WorkoutType type) {
        Bundle args = new Bundle();
        args.putSerializable("workoutType", type);
        Intent link = new NavDeepLinkBuilder(app).setComponentName(MainActivity.class).setGraph(R.navigation.navigation)
                .setDestination(R.id.progressFragment).setArguments(args).b;
        activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // Opening waits until the activity has started the service, so the tests can read its
        // notification later.
        run(() -> service != null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int destination() {
        NavController nav = NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
        return nav.getCurrentDestination().g;
    }

    @Test
    public void tabataRunsToTheDoneScreenAndIsLogged() throws Exception {
        prefs().putInt("countdownSecondsKey", 2).putInt("roundsTabataKey", 2).putInt("workSecondsTabataKey", 3)
                .putInt("restSecondsTabataKey", 2).commit();
        open(WorkoutType.TABATA);
        assertEquals("Tabata", text(R.id.progressWorkoutName));
        assertEquals("Start", text(R.id.startPauseButton));

        activity.findViewById(R.id.startPauseButton).performClick();
        // With countdownSecondsKey 2, the countdown shows 2 first.
        assertTrue(run(() -> text(R.id.progressCountdownSeconds).equals("2")));
        Screens.screenshot(activity, "progress-tabata-countdown");
        // With roundsTabataKey 2, Round 2/2 is the last round, and by then the button reads Pause.
        assertTrue(run(() -> text(R.id.progressRoundsText).equals("Round 2/2")));
        assertEquals("Pause", text(R.id.startPauseButton));
        Screens.screenshot(activity, "progress-tabata-round2");

        assertTrue(run(() -> destination() == R.id.workoutDoneFragment));
        assertTrue(run(() -> !logRows().isEmpty()));
        // The row reads type 4, name TABATA, 2 rounds, work 3000 ms, rest 2000 ms, and 10000 in
        // timeCapMillis, which equals 2 × (3000 + 2000).
        assertEquals(List.of("4 TABATA 2 3000 2000 10000"), logRows());
    }

    @Test
    public void forTimeFinishedEarlyLogsTheTimeUsed() throws Exception {
        prefs().putInt("countdownSecondsKey", 0).putInt("workSecondsForTimeKey", 600).commit();
        open(WorkoutType.FOR_TIME);
        assertEquals("Time cap: 10:00", text(R.id.progressTimeCapText));

        activity.findViewById(R.id.startPauseButton).performClick();
        // One host call by hand delivers the start intent before the clock moves.
        host();
        // Advancing exactly five seconds lets progressText be checked at 00:05 outside the run
        // loop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00:05", text(R.id.progressText));
        Screens.screenshot(activity, "progress-for-time");
        activity.findViewById(R.id.forTimeFinishButton).performClick();

        assertTrue(run(() -> destination() == R.id.workoutDoneFragment && activity.findViewById(R.id.doneTime) != null));
        assertEquals("00:05", text(R.id.doneTime));
        assertTrue(run(() -> !logRows().isEmpty()));
        // Finishing early logs the 5000 ms used as work, with type 2 and the 600 s cap kept as
        // 600000.
        assertEquals(List.of("2 FOR TIME 0 5000 0 600000"), logRows());
    }

    @Test
    public void notificationPausesAndQuits() throws Exception {
        prefs().putInt("countdownSecondsKey", 0).commit();
        open(WorkoutType.AMRAP);
        activity.findViewById(R.id.startPauseButton).performClick();
        assertTrue(run(() -> text(R.id.progressText).equals("15:58")));
        Notification.Action[] actions = shadowOf(service.get()).getLastForegroundNotification().actions;
        // While running, the first notification action is Pause.
        assertEquals("Pause", actions[0].title);

        // Sending the action's PendingIntent reaches the service through host, and the screen's
        // button turns to Resume.
        actions[0].actionIntent.send();
        assertTrue(run(() -> text(R.id.startPauseButton).equals("Resume")));
        assertEquals("Resume", shadowOf(service.get()).getLastForegroundNotification().actions[0].title);
        // The second action quits: the activity finishes and no log row is written.
        shadowOf(service.get()).getLastForegroundNotification().actions[1].actionIntent.send();
        assertTrue(run(activity::isFinishing));
        assertEquals(List.of(), logRows());
    }
}
