/*
 * Checks MainActivity's main screen through its NavController: each workout button opens
 * workoutFragment with its WorkoutType, the log and settings icons start activities by action, the
 * ad frame follows LicenseManager, and navigateToAction lays the caller's arguments over an
 * action's defaults. start builds the activity, lets it settle for 300 ms and returns the
 * controller of nav_host_fragment. mainFragment reaches the fragment as the first child of the
 * host's child fragment manager, so it only works while the main destination is showing.
 */
package org.torneno.wodtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.time.Duration;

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
import org.torneno.wodtimer.ui.fragments.main.MainFragment;

import app.license.LicenseManager;
import ui.navigation.main.ActionMainToWorkout;

/** The main screen: workout buttons, log and settings icons, the ad frame. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class MainScreenTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Screens.resetSingletons();
    }

    private NavController start() {
        activity = Robolectric.buildActivity(MainActivity.class, new Intent("action.workout.main.open")).setup().get();
        // The wait lets the nav host and the ad frame fill before the tests read them.
        Screens.runUntil(() -> false, Duration.ofMillis(300));
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
    }

    private MainFragment mainFragment() {
        return (MainFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        int[] buttons = {R.id.mainAmrapButton, R.id.mainForTimeButton, R.id.mainEmomButton, R.id.mainTabataButton};
        WorkoutType[] types = {WorkoutType.AMRAP, WorkoutType.FOR_TIME, WorkoutType.EMOM, WorkoutType.TABATA};
        NavController nav = start();
        ViewGroup adFrame = mainFragment().binding.mainAdFrame;
        // In the free version the ad frame holds at least one child.
        assertTrue(adFrame.getChildCount() > 0);
        Screens.screenshot(activity, "main-free");
        // buttons[i] pairs with types[i], so each click must put that type into the arguments.
        for (int i = 0; i < buttons.length; i++) {
            View button = activity.findViewById(buttons[i]);
            button.performClick();
            // A second tap finds another current destination and navigates nowhere.
            button.performClick();
            Screens.runUntil(() -> false, Duration.ofMillis(100));
            // The checks read the destination id through nav.c(), the workoutType of the last
            // entry in h_2, and a size of 2 that the double tap must not change.
            assertEquals(R.id.workoutFragment, nav.c().g);
            assertEquals(types[i], nav.h_2.getLast().arguments.get("workoutType"));
            assertEquals(2, nav.h_2.size());
            nav.f();
            // The 100 ms after nav.f() let the screen settle before the next button is clicked.
            Screens.runUntil(() -> false, Duration.ofMillis(100));
        }

        activity.findViewById(R.id.mainLog).performClick();
        assertEquals("action.workouts.log.open", Screens.nextStartedActivity().getAction());
        activity.findViewById(R.id.mainSettings).performClick();
        assertEquals("action.workout.settings.open", Screens.nextStartedActivity().getAction());
    }

    @Test
    public void licensedHidesTheAdFrameAndGivesTabataTheMargin() {
        // The flag is set before start, so MainFragment reads it while it lays out.
        LicenseManager.getInstance().setFreeVersion(org.robolectric.RuntimeEnvironment.getApplication(), true);
        start();
        assertEquals(View.GONE, mainFragment().binding.mainAdFrame.getVisibility());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.findViewById(R.id.mainTabataButton).getLayoutParams();
        // With the ad frame gone, the Tabata button gets the screens_bottom_margin dimension as
        // its bottom margin.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.screens_bottom_margin), params.bottomMargin);
    }

    @Test
    public void navigateToActionMergesDefaultsUnderCallerArguments() {
        NavController nav = start();
        MainFragment main = mainFragment();
        // Another current destination: nothing happens.
        main.navigateToAction(R.id.workoutFragment, new ActionMainToWorkout(WorkoutType.EMOM, null));
        assertEquals(R.id.mainFragment, nav.c().g);

        Bundle defaults = new Bundle();
        defaults.putSerializable("workoutType", WorkoutType.AMRAP);
        defaults.putString("note", "default");
        // The defaults bundle is attached to action_main_to_workout before the call, so the
        // navigation has both defaults and caller arguments to combine.
        nav.c().q(R.id.action_main_to_workout).c = defaults;
        main.navigateToAction(R.id.mainFragment, new ActionMainToWorkout(WorkoutType.TABATA, null));
        Bundle arguments = nav.h_2.getLast().arguments;
        // The caller's TABATA wins over the default AMRAP, a key only in the defaults (note)
        // survives, and the defaults bundle itself still holds AMRAP, so the merge does not write
        // into it.
        assertEquals(WorkoutType.TABATA, arguments.get("workoutType"));
        assertEquals("default", arguments.getString("note"));
        assertEquals(WorkoutType.AMRAP, defaults.get("workoutType"));
    }
}
