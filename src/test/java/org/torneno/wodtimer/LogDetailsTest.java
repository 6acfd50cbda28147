/*
 * Drives the details pane of WorkoutLogsActivity: five logs are written through LogsTest's
 * helpers, the list is opened, and each row is clicked and read back from the details views. text
 * returns null for a missing or hidden view, so a null in an expected list means that field is
 * hidden for that workout type. details and back form a pair: details waits until the pane's title
 * matches the clicked row, back waits until all five rows are back, and each test keeps that order
 * before the next click.
 */
package org.torneno.wodtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.torneno.wodTimer.R;
import org.torneno.wodtimer.domain.WorkoutType;
import org.torneno.wodtimer.ui.activities.WorkoutLogsActivity;

/** A log's details, opened from the list of WorkoutLogsActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class LogDetailsTest {
    private WorkoutLogsActivity activity;

    @Before
    public void setUp() throws Exception {
        Screens.resetSingletons();
        // Inserted oldest first, so the list shows them in the reverse order.
        LogsTest.insert(LogsTest.log(WorkoutType.TABATA, "Tabata squats", 8, 20000, 10000, 0),
                LogsTest.log(WorkoutType.EMOM, "Emom burpees", 10, 60000, 0, 600000),
                LogsTest.log(WorkoutType.FOR_TIME, "Fran", 0, 300000, 0, 0),
                LogsTest.log(WorkoutType.FOR_TIME, "Capped Fran", 0, 600000, 0, 600000),
                LogsTest.log(WorkoutType.AMRAP, "Cindy", 12, 0, 0, 1200000));
        activity = LogsTest.open();
        // The list fills asynchronously; clicking before all five rows exist would hit the wrong
        // child index.
        assertTrue(Screens.runUntil(() -> list().getChildCount() == 5, Duration.ofSeconds(3)));
    }

    static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Null rather than empty for a hidden view, so a hidden field can be told apart from one
        // shown blank, as the deleted-log test relies on.
        return view == null || view.getVisibility() != View.VISIBLE ? null : view.getText().toString();
    }

    private ViewGroup list() {
        return activity.findViewById(R.id.logsRecyclerView);
    }

    /** Opens the row's details and gives the shown values: title, time cap, rounds, work, rest, date. */
    private List<String> details(int row) {
        // The title is read from the row before the click, because the wait below compares it with
        // the details title.
        String title = Screens.texts(list().getChildAt(row)).get(0);
        list().getChildAt(row).performClick();
        assertTrue(Screens.runUntil(() -> title.equals(text(activity, R.id.logDetailsTitle)), Duration.ofSeconds(3)));
        List<String> values = new ArrayList<>();
        // The ids follow the order given in the method comment, so expected lists read title, cap,
        // rounds, work, rest, date.
        for (int id : new int[] {R.id.logDetailsTitle, R.id.logTimeCapValue, R.id.logRoundsValue, R.id.logWorkValue, R.id.logRestValue, R.id.logDateValue}) {
            values.add(text(activity, id));
        }
        return values;
    }

    private void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The list() != null guard keeps the wait from failing while the list view is not back in
        // the hierarchy.
        assertTrue(Screens.runUntil(() -> list() != null && list().getChildCount() == 5, Duration.ofSeconds(3)));
    }

    @Test
    public void valuesFollowTheWorkoutType() throws Exception {
        // Row 0 is the newest insert, Cindy; AMRAP shows its 1200000 ms cap as 20:00 and its 12
        // rounds, and hides work and rest; every log shares one fixed timestamp, so the date
        // column is the same for all rows.
        assertEquals(Arrays.asList("Cindy", "20:00", "12", null, null, "15 Nov 2023"), details(0));
        back();
        // FOR_TIME hides work that equals the cap, and names a zero cap.
        assertEquals(Arrays.asList("Capped Fran", "10:00", null, null, null, "15 Nov 2023"), details(1));
        back();
        assertEquals(Arrays.asList("Fran", "No time cap", null, "05:00", null, "15 Nov 2023"), details(2));
        back();
        // EMOM shows its 600000 ms cap as 10:00 and its 10 rounds, while its 60000 ms work stays
        // hidden.
        assertEquals(Arrays.asList("Emom burpees", "10:00", "10", null, null, "15 Nov 2023"), details(3));
        back();
        // TABATA shows a zero cap as 00:00 rather than the FOR_TIME wording, and 20000 ms work and
        // 10000 ms rest as 00:20 and 00:10.
        assertEquals(Arrays.asList("Tabata squats", "00:00", "8", "00:20", "00:10", "15 Nov 2023"), details(4));
        Screens.screenshot(activity, "log-details");
    }

    @Test
    public void aLogDeletedMeanwhileOpensEmptyDetails() {
        // On a device an exception that reaches the main thread ends the app; here it is recorded.
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // The rows are deleted through a separate SQLite handle on the same database file
            // after the list is shown, so the clicked row no longer exists when its details load.
            Screens.background(() -> activity.openOrCreateDatabase("wod_timer_db", 0, null).execSQL("DELETE FROM logs_table"));
            list().getChildAt(0).performClick();
            assertTrue(Screens.runUntil(() -> text(activity, R.id.logDetailsTitle) != null, Duration.ofSeconds(3)));
            // An extra half second, so an exception posted after the title appears is still
            // recorded.
            Screens.runUntil(() -> !crashes.isEmpty(), Duration.ofMillis(500));
        } finally {
            // The original handler is restored even when an assertion fails, so later tests see
            // the usual behaviour.
            main.setUncaughtExceptionHandler(handler);
        }
        assertEquals(new ArrayList<>(), crashes);
        // With its row gone, the details pane shows an empty title instead of ending the app.
        assertEquals("", text(activity, R.id.logDetailsTitle));
    }

    @Test
    public void shareSendsAScreenshotOfTheDetails() {
        details(2);
        activity.findViewById(R.id.logDetailsShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, Screens.nextStartedActivity().getAction());
        // The share click must have written a non-empty JPEG under the external cache before the
        // chooser is sent.
        assertTrue(new File(activity.getExternalCacheDir(), "screenshots/screenshot.jpg").length() > 0);
    }
}
