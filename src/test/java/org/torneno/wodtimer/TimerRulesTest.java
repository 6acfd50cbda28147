/*
 * Runs TimerService with no screen by calling onStartCommand with the same action intents the
 * progress screen sends, and advances Robolectric's main looper by exact amounts. Three recorders
 * collect what comes out: the phase lengths and round texts posted as events, and the sound files
 * handed to the shadow MediaPlayer. Finished workouts are read back as log rows through
 * ProgressTest, and settings are written through ProgressTest.prefs() before each start.
 */
package org.torneno.wodtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.torneno.wodTimer.R;
import org.torneno.wodtimer.domain.WorkoutType;
import org.torneno.wodtimer.services.TimerService;

import app.core.CoreComponentHolder;
import app.model2.TextState;
import app.model2.TimeState;

/** TimerService's rules, driven by the intents the progress screen sends, on Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
public class TimerRulesTest {
    /**
     * Durations of enabled TimeState events, in order; disabled ones are skipped.
     */
    private final List<Long> phases = new ArrayList<>();
    private final List<String> roundTexts = new ArrayList<>();
    /**
     * Names of the raw sounds in the order the player was given them.
     */
    private final List<String> cues = new ArrayList<>();
    private TimerService service;

    @Before
    public void setUp() throws Exception {
        Screens.resetSingletons();
        // Registers this test so its @Subscribe methods receive the TimeState and TextState
        // events.
        CoreComponentHolder.shared.getInstance().register(this);
        // Each sound is known by its place in the resource package; the player records what it is given.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Map<Long, String> sounds = new HashMap<>();
        for (int id : new int[] {R.raw.beep_short, R.raw.beep_long, R.raw.lets_go, R.raw.work, R.raw.rest, R.raw.halfway_there, R.raw.well_done}) {
            // Maps each sound's start offset to its entry name, so R.raw.well_done, for example,
            // maps to "well_done".
            sounds.put(res.openRawResourceFd(id).getStartOffset(), res.getResourceEntryName(id));
        }
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            cues.add(sounds.get(offset));
            // An offset not in the map records null, which would then show up in the cue lists.
            return sounds.get(offset);
        });
        // Every sound reports a 100 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Zero countdown seconds keep the idle times aligned with the phases: tabata's 3+2+3+2+3 =
        // 13 s fits inside the 14 s idled.
        ProgressTest.prefs().putInt("countdownSecondsKey", 0).commit();
    }

    @Subscribe
    public void onPhase(TimeState state) {
        if (state.enabled) {
            phases.add(state.durationMillis);
        }
    }

    @Subscribe
    public void onRound(TextState state) {
        roundTexts.add(state.text);
    }

    private void send(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimerService.class).setAction("org.torneno.wodtimer.action." + action);
        // Calling onStartCommand directly runs the command at once on the test thread, with flags
        // 0 and start id 1 each time.
        service.onStartCommand(intent, 0, 1);
    }

    /** A new service, as the progress screen starts one: INIT with the type, then START. */
    private void start(WorkoutType type) {
        // A new TimerService object for each start, created but not bound.
        service = Robolectric.buildService(TimerService.class).create().get();
        service.onStartCommand(new Intent(RuntimeEnvironment.getApplication(), TimerService.class)
                .setAction("org.torneno.wodtimer.action.INIT").putExtra("workoutTypeExtra", type), 0, 1);
        send("START");
    }

    private static void idle(long millis) {
        // Moves only Robolectric's clock, without runUntil's real-time waits for worker threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<String> logged(int count) {
        // Waits up to 5 s for exactly count log rows, then returns them all.
        assertTrue(Screens.runUntil(() -> ProgressTest.logRows().size() == count, Duration.ofSeconds(5)));
        return ProgressTest.logRows();
    }

    @Test
    public void tabataAlternatesWorkAndRestAndLogsWorkPlusRestTimesRounds() {
        ProgressTest.prefs().putInt("roundsTabataKey", 3).putInt("workSecondsTabataKey", 3).putInt("restSecondsTabataKey", 2).commit();
        start(WorkoutType.TABATA);
        idle(14000);
        // Five phases for three rounds: the last work phase has no rest after it.
        assertEquals(List.of(3000L, 2000L, 3000L, 2000L, 3000L), phases);
        assertEquals(List.of("Round 1/3", "Round 2/3", "Round 3/3"), roundTexts);
        // Drops the beeps so only the order of the spoken cues is compared.
        cues.removeAll(List.of("beep_short", "beep_long"));
        assertEquals(List.of("lets_go", "rest", "work", "rest", "work", "well_done"), cues);
        // The last round has no rest, yet the logged duration counts one: (3 s + 2 s) x 3.
        assertEquals(List.of("4 TABATA 3 3000 2000 15000"), logged(1));
    }

    @Test
    public void emomRingsEveryMinute() {
        ProgressTest.prefs().putInt("workSecondsEmomKey", 180).commit();
        start(WorkoutType.EMOM);
        idle(181000);
        // Three minute phases for the 180 s: the first is 60000 ms and the next two are 60950 ms
        // each, as recorded.
        assertEquals(List.of(60000L, 60950L, 60950L), phases);
        List<String> minute = List.of("beep_short", "beep_short", "beep_short", "beep_long");
        List<String> expected = new ArrayList<>(List.of("lets_go"));
        // Expected: lets_go, then three short beeps and a long one three times over, then
        // well_done, 14 entries in all.
        Collections.nCopies(3, minute).forEach(expected::addAll);
        expected.add("well_done");
        assertEquals(expected, cues);
    }

    @Test
    public void halfwayCuePlaysAtHalfTheWorkOnlyWithTheReminder() {
        ProgressTest.prefs().putInt("workSecondsAmrapKey", 15).putBoolean("isMidReminderEnabledKey", true).commit();
        start(WorkoutType.AMRAP);
        // Six seconds in, 9 of the 15 s remain and the cue has not played.
        idle(6000);
        assertFalse(cues.contains("halfway_there"));
        idle(1000); // 15 s is odd, so the cue comes with 8 s left
        // Exactly these two cues, with no beeps in the first 7 s.
        assertEquals(List.of("lets_go", "halfway_there"), cues);

        ProgressTest.prefs().putBoolean("isMidReminderEnabledKey", false).commit();
        cues.clear();
        start(WorkoutType.AMRAP);
        // Sixteen seconds covers all 15 s of work with the reminder off.
        idle(16000);
        assertFalse(cues.contains("halfway_there"));
    }

    @Test
    public void forTimeLogsTheTimeUsed() {
        ProgressTest.prefs().putInt("workSecondsForTimeKey", 60).commit();
        start(WorkoutType.FOR_TIME);
        idle(61000); // runs out: the whole cap is the time
        // A 60 s cap run to its end logs 60000 in both time fields.
        assertEquals(List.of("2 FOR TIME 0 60000 0 60000"), logged(1));
        ProgressTest.prefs().putInt("workSecondsForTimeKey", 0).commit();
        start(WorkoutType.FOR_TIME);
        // With no cap the run keeps going, and 90 s pass before the finish action.
        idle(90000);
        send("FOR_TIME_FINISH");
        // No time cap: the time until the finish, and no cap logged.
        assertEquals("2 FOR TIME 0 90000 0 0", logged(2).get(1));
    }

    @Test
    public void amrapLogsAtLeastOneRound() {
        ProgressTest.prefs().putInt("workSecondsAmrapKey", 2).commit();
        start(WorkoutType.AMRAP);
        idle(3000);
        assertEquals(1, logged(1).size());
        start(WorkoutType.AMRAP);
        send("AMRAP_ROUND_ADDED");
        send("AMRAP_ROUND_ADDED");
        idle(3000);
        // The run with no taps logs 1 round and the run with two taps logs 2: the count is the
        // taps, with a floor of one.
        assertEquals(List.of("1 AMRAP 1 2000 0 2000", "1 AMRAP 2 2000 0 2000"), logged(2));
    }
}
