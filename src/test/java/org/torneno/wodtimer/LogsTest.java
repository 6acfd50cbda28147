/*
 * Covers the logs list of WorkoutLogsActivity, opened by its action intent: rows written straight
 * into the logs table, the search box, a note kept across the details pane, the empty state and
 * the gift ad. The static helpers insert, log and open are shared with LogDetailsTest. rows reads
 * the first text of each list child, so shows compares the on-screen order, newest first, with the
 * expected titles. Every wait is bounded by WAIT, and a condition still false after three seconds
 * fails the assert around it.
 */
package org.torneno.wodtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.torneno.wodTimer.R;
import org.torneno.wodtimer.database.TimerDatabase;
import org.torneno.wodtimer.domain.WorkoutType;
import org.torneno.wodtimer.ui.activities.WorkoutLogsActivity;

import app.db.workoutlog.WorkoutLogDaoImpl;
import app.db.workoutlog.WorkoutLogEntity;

/** The logs list from WorkoutLogsActivity's own intent, on rows the test writes through the DAO. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class LogsTest {
    private static final Duration WAIT = Duration.ofSeconds(3);
    private WorkoutLogsActivity activity;

    @Before
    public void setUp() throws Exception {
        Screens.resetSingletons();
    }

    /** Writes the rows on a background thread, as the app's own writer does; later rows get larger ids. */
    static void insert(WorkoutLogEntity... logs) {
        // The cast to WorkoutLogDaoImpl exposes insertionAdapter; the database comes from the same
        // getInstance the activity later uses, so the rows are visible to it.
        WorkoutLogDaoImpl dao = (WorkoutLogDaoImpl) TimerDatabase.getInstance(RuntimeEnvironment.getApplication()).logsDao();
        // forEach keeps the argument order, so the first argument gets the smallest id and ends up
        // last in the list.
        Screens.background(() -> Arrays.stream(logs).forEach(dao.insertionAdapter::e));
    }

    static WorkoutLogEntity log(WorkoutType type, String name, int rounds, long work, long rest, long timeCap) {
        // Every log gets an empty note and the same timestamp, so dates never differ between rows;
        // the 0 between rest and the time cap is never varied by these tests.
        return new WorkoutLogEntity(type, name, "", rounds, work, rest, 0, timeCap, 1700049600000L);
    }

    static WorkoutLogsActivity open() {
        return Robolectric.buildActivity(WorkoutLogsActivity.class, new Intent("action.workouts.log.open")).setup().get();
    }

    /** The row titles shown in the list, top to bottom. */
    private List<String> rows() {
        ViewGroup list = activity.findViewById(R.id.logsRecyclerView);
        List<String> titles = new ArrayList<>();
        // The null check lets rows return an empty list while the details pane stands in place of
        // the list.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            titles.add(Screens.texts(list.getChildAt(i)).get(0));
        }
        return titles;
    }

    private void search(String text) {
        ((EditText) activity.findViewById(R.id.logsSearchEditText)).setText(text);
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private boolean shows(String... titles) {
        return rows().equals(Arrays.asList(titles));
    }

    @Test
    public void listSearchAndNotes() throws Exception {
        insert(log(WorkoutType.AMRAP, "Cindy", 12, 0, 0, 1200000), log(WorkoutType.FOR_TIME, "Fran", 0, 300000, 0, 0),
                log(WorkoutType.TABATA, "Tabata squats", 8, 20000, 10000, 0));
        activity = open();
        // Inserted Cindy, Fran, Tabata squats; the list shows them in reverse.
        assertTrue(Screens.runUntil(() -> shows("Tabata squats", "Fran", "Cindy"), WAIT));
        ViewGroup list = activity.findViewById(R.id.logsRecyclerView);
        // Cindy, the oldest, sits at index 2; its row shows the title, the 1200000 ms cap
        // formatted as 20:00, and a short date.
        assertEquals(Arrays.asList("Cindy", "Time cap: 20:00", "Nov 15"), Screens.texts(list.getChildAt(2)));
        Screens.screenshot(activity, "logs-list");

        // Mixed case still finds Fran, so the search ignores case.
        search("fRaN");
        assertTrue(Screens.runUntil(() -> shows("Fran"), WAIT));
        assertEquals(View.VISIBLE, visibility(R.id.logsSearchClose));
        Screens.screenshot(activity, "logs-search");
        search("murph");
        assertTrue(Screens.runUntil(() -> shows(), WAIT));
        // A search with no match leaves the no-records view gone; only the empty table shows it,
        // as the next test checks.
        assertEquals(View.GONE, visibility(R.id.logsNoRecords));
        // Close clears the text, brings back all three rows and hides itself as INVISIBLE, not
        // GONE.
        activity.findViewById(R.id.logsSearchClose).performClick();
        assertTrue(Screens.runUntil(() -> shows("Tabata squats", "Fran", "Cindy"), WAIT));
        assertEquals("", ((EditText) activity.findViewById(R.id.logsSearchEditText)).getText().toString());
        assertEquals(View.INVISIBLE, visibility(R.id.logsSearchClose));

        openFran();
        EditText notes = activity.findViewById(R.id.logNoteEditText);
        assertEquals("", notes.getText().toString());
        notes.setText("Felt strong");
        // Leaving through the details back button keeps the typed note, as the second openFran
        // shows.
        activity.findViewById(R.id.logDetailsBack).performClick();
        assertTrue(Screens.runUntil(() -> shows("Tabata squats", "Fran", "Cindy"), WAIT));
        openFran();
        assertEquals("Felt strong", ((EditText) activity.findViewById(R.id.logNoteEditText)).getText().toString());
    }

    private void openFran() {
        ((ViewGroup) activity.findViewById(R.id.logsRecyclerView)).getChildAt(1).performClick();
        assertTrue(Screens.runUntil(() -> "Fran".equals(LogDetailsTest.text(activity, R.id.logDetailsTitle)), WAIT));
    }

    @Test
    public void emptyTableShowsNoRecordsAndBackLeaves() throws Exception {
        activity = open();
        assertTrue(Screens.runUntil(() -> visibility(R.id.logsNoRecords) == View.VISIBLE, WAIT));
        assertEquals(View.GONE, visibility(R.id.logsRecyclerView));
        Screens.screenshot(activity, "logs-empty");
        activity.getOnBackPressedDispatcher().onBackPressed();
        // With nothing shown over the list, a single back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchBindsTheTextAndItsWildcards() throws Exception {
        insert(log(WorkoutType.EMOM, "O'Hara", 10, 60000, 0, 600000), log(WorkoutType.EMOM, "100% effort", 10, 60000, 0, 600000));
        activity = open();
        assertTrue(Screens.runUntil(() -> rows().size() == 2, WAIT));
        // A lone quote must match as plain text, so the search text is bound rather than pasted
        // into the SQL.
        search("'");
        assertTrue(Screens.runUntil(() -> shows("O'Hara"), WAIT));
        // A typed % is not escaped: it matches any run of characters.
        search("0%t");
        // In "100% effort" a 0 is followed later by a t, so the pattern matches it, while O'Hara
        // has no 0.
        assertTrue(Screens.runUntil(() -> shows("100% effort"), WAIT));
    }

    @Test
    public void giftShowsConfettiThenAdAndBackHidesItFirst() throws Exception {
        activity = open();
        // A never-true condition just lets the screen settle for 500 ms before the gift is read.
        Screens.runUntil(() -> false, Duration.ofMillis(500));
        View gift = activity.findViewById(R.id.logsGiftAdContainer);
        assertEquals(View.GONE, visibility(R.id.workoutLogGiftAd));
        activity.findViewById(R.id.workoutLogGiftAd).performClick();
        assertEquals(View.VISIBLE, gift.getVisibility());
        // The click queues exactly one confetti entry in the view's e list.
        assertEquals(1, ((nl.dionsegijn.konfetti.KonfettiView) activity.findViewById(R.id.logsKonfetti)).e.size());
        View adFrame = ((ViewGroup) gift).getChildAt(1);
        // The ad frame is still hidden after 1.4 s; the next wait expects it visible, holding one
        // child, within another two seconds.
        Screens.runUntil(() -> false, Duration.ofMillis(1400));
        assertEquals(View.GONE, adFrame.getVisibility());
        assertTrue(Screens.runUntil(() -> adFrame.getVisibility() == View.VISIBLE && ((ViewGroup) adFrame).getChildCount() == 1, Duration.ofSeconds(2)));
        Screens.screenshot(activity, "logs-gift");

        // The first back only hides the gift container; the second finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, gift.getVisibility());
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
