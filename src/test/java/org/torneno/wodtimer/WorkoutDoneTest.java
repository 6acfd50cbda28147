/*
 * Checks the workout-done screen of MainActivity under Robolectric on a 360x740 dp screen. open
 * builds and sets up the activity. openDone then gives the nav host's controller the workout
 * destination and then the done destination, and only the second bundle holds the result values.
 * Each test reads the window's texts and taps a button. open fills the activity and nav fields
 * that click and the checks use, so each test calls it first.
 */
package org.torneno.wodtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.torneno.wodTimer.R;
import org.torneno.wodtimer.domain.WorkoutType;
import org.torneno.wodtimer.ui.activities.MainActivity;

/** The done screen in MainActivity, reached with the arguments ProgressToWorkoutDoneAction carries. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WorkoutDoneTest {
    private MainActivity activity;
    private NavController nav;

    @Before
    public void setUp() throws Exception {
        Screens.resetSingletons();
    }

    /** Opens MainActivity and navigates its graph to the done screen as the progress screen does. */
    static NavController openDone(MainActivity activity, WorkoutType type, long forTimeTotalTime, int amrapRounds) {
        // The fragment with id nav_host_fragment must already exist, so the activity has to be set
        // up before this call.
        NavController nav = NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
        Bundle args = new Bundle();
        args.putSerializable("workoutType", type);
        // The run started from the workout screen; the progress screen pops itself on the way out.
        nav.e(nav.b(R.id.workoutFragment), new Bundle(args), null, null);
        // The time is in seconds: 150 shows as 02:30 and 600 as 10:00.
        args.putLong("forTimeTotalTime", forTimeTotalTime);
        args.putInt("amrapRounds", amrapRounds);
        nav.e(nav.b(R.id.workoutDoneFragment), args, null, null);
        Screens.runUntil(() -> false, Duration.ofSeconds(1));
        return nav;
    }

    private void open(WorkoutType type, long forTimeTotalTime, int amrapRounds) {
        // setup() takes the activity through create, start, resume and visible, so its layout and
        // nav host exist before openDone.
        activity = Robolectric.buildActivity(MainActivity.class, new Intent("action.workout.main.open")).setup().get();
        nav = openDone(activity, type, forTimeTotalTime, amrapRounds);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        Screens.runUntil(() -> false, Duration.ofMillis(200));
    }

    @Test
    public void forTimeResultAndAgain() throws Exception {
        open(WorkoutType.FOR_TIME, 150, 0);
        List<String> texts = Screens.texts(activity.findViewById(R.id.doneBack).getRootView());
        // FOR_TIME has no rounds line, so Ad comes fifth here; in the AMRAP test a Rounds: 7 line
        // takes third place.
        assertEquals(Arrays.asList("For Time", "02:30", "One more", "Main screen", "Ad"), texts.subList(0, 5));
        Screens.screenshot(activity, "done-for-time");

        click(R.id.doneOneMore);
        // R.id.workoutFragment and FOR_TIME are the destination and type openDone passed first.
        assertEquals(R.id.workoutFragment, nav.c().g);
        assertEquals(WorkoutType.FOR_TIME, nav.h_2.getLast().arguments.get("workoutType"));
        assertEquals(2, nav.h_2.size());
    }

    @Test
    public void amrapResultAndGoToMain() throws Exception {
        open(WorkoutType.AMRAP, 600, 7);
        List<String> texts = Screens.texts(activity.findViewById(R.id.doneBack).getRootView());
        assertEquals(Arrays.asList("AMRAP", "10:00", "Rounds: 7", "One more", "Main screen"), texts.subList(0, 5));
        Screens.screenshot(activity, "done-amrap");

        click(R.id.doneGoToMain);
        assertEquals(R.id.mainFragment, nav.c().g);
        assertEquals(1, nav.h_2.size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainAmrapButton).getVisibility());
    }

    @Test
    public void shareSendsTheScreenshotThroughAChooser() throws Exception {
        open(WorkoutType.EMOM, 300, 0);
        click(R.id.doneShare);
        Intent chooser = Screens.nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        // The first URI segment names the provider root, and the rest is the file read below from
        // screenshots under the external cache.
        assertEquals("content://org.torneno.wodTimer.fileprovider/screenshots/screenshot.jpg", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        byte[] head = Files.readAllBytes(new File(activity.getExternalCacheDir(), "screenshots/screenshot.jpg").toPath());
        // A JPEG file starts with the bytes FF D8, and more than 1000 bytes rules out an almost
        // empty file.
        assertTrue(head.length > 1000 && head[0] == (byte) 0xFF && head[1] == (byte) 0xD8);
    }
}
