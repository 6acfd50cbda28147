/*
 * Checks the workout screen and its picker dialogs under Robolectric on a 360x740 dp screen. setUp
 * builds MainActivity and a TimerSettings over it, so tests can read or seed stored values as well
 * as tap. open taps a workout button on the main screen and waits until the pickers are laid out.
 * openPicker takes the dialog that a picker opens, and pickerTexts joins the visible pickers'
 * texts for the checks.
 */
package org.torneno.wodtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.torneno.wodTimer.R;
import org.torneno.wodtimer.domain.WorkoutType;
import org.torneno.wodtimer.ui.activities.MainActivity;
import org.torneno.wodtimer.ui.fragments.picker.PickerRecyclerView;

import app.core.TimerSettings;

/** The workout screen and its picker, from the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WorkoutScreenTest {
    private MainActivity activity;
    private TimerSettings prefs;

    @Before
    public void setUp() throws Exception {
        Screens.resetSingletons();
        activity = Robolectric.buildActivity(MainActivity.class, new Intent("action.workout.main.open")).setup().get();
        prefs = new TimerSettings(activity);
        // The condition never holds, so the activity gets the full 300 ms to settle before a test
        // starts.
        Screens.runUntil(() -> false, Duration.ofMillis(300));
    }

    @Test
    public void tabataRoundsChangeThroughThePickerStayAndStartOpensProgress() throws Exception {
        open(R.id.mainTabataButton);
        // With nothing stored yet, Tabata shows 4 rounds, 00:40 work and 00:20 rest.
        assertEquals("Rounds: 4 Work: 00:40 Rest: 00:20", pickerTexts());
        Screens.screenshot(activity, "workout-tabata");

        Dialog dialog = openPicker(R.id.roundPicker);
        PickerRecyclerView rounds = dialog.findViewById(R.id.rvOne);
        assertEquals(4, rounds.getSelected());
        // Dragging two row heights plus 10 px moves the selection two rows, from 4 to 6.
        Screens.drag(rounds, 2 * rounds.getChildAt(0).getHeight() + 10);
        assertEquals(6, rounds.getSelected());
        Screens.screenshot(dialog.getWindow().getDecorView(), "picker-tabata-rounds");
        dialog.findViewById(R.id.pickerOk).performClick();
        // The wait of up to 1 s for the dialog to close comes before the stored rounds are read.
        Screens.runUntil(() -> !dialog.isShowing(), Duration.ofSeconds(1));
        assertEquals(6, prefs.getRoundsTabata());
        assertEquals("Rounds: 6 Work: 00:40 Rest: 00:20", pickerTexts());

        // After leaving and reopening, the screen must still show 6, so the value comes back from
        // storage and not from the old screen.
        activity.findViewById(R.id.workoutBack).performClick();
        open(R.id.mainTabataButton);
        assertEquals("Rounds: 6 Work: 00:40 Rest: 00:20", pickerTexts());

        NavController nav = NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
        activity.findViewById(R.id.startButton).performClick();
        assertEquals(R.id.progressFragment, nav.getCurrentDestination().g);
        assertEquals(WorkoutType.TABATA, nav.h_2.getLast().arguments.get("workoutType"));
    }

    @Test
    public void forTimeZeroIsNoTimeCapAndOtherZeroTimesAreRefused() throws Exception {
        // commit() writes at once, so both work times are zero before either screen is opened.
        prefs.preferences.edit().putInt("workSecondsForTimeKey", 0).putInt("workSecondsAmrapKey", 0).commit();
        open(R.id.mainForTimeButton);
        // With work at 0, For Time shows No time cap, and pickerTexts finds no other visible
        // picker text.
        assertEquals("No time cap", pickerTexts());
        Dialog forTime = openPicker(R.id.workPicker);
        forTime.findViewById(R.id.pickerOk).performClick();
        Screens.runUntil(() -> !forTime.isShowing(), Duration.ofSeconds(1));
        assertEquals("No time cap", pickerTexts());

        activity.findViewById(R.id.workoutBack).performClick();
        open(R.id.mainAmrapButton);
        Dialog amrap = openPicker(R.id.workPicker);
        amrap.findViewById(R.id.pickerOk).performClick();
        // The toast is read straight after the click with no looper run, and the dialog stays open
        // because zero is refused.
        assertEquals("Choose a time above zero", ShadowToast.getTextOfLatestToast());
        assertTrue(amrap.isShowing());
    }

    private void open(int workoutButton) {
        // Fragment changes are committed on the looper's next turn, as after a back tap.
        Screens.runUntil(() -> activity.findViewById(workoutButton) != null, Duration.ofSeconds(1));
        activity.findViewById(workoutButton).performClick();
        Screens.runUntil(() -> activity.findViewById(R.id.workPicker) != null && activity.findViewById(R.id.workPicker).getWidth() > 0,
                Duration.ofSeconds(1));
    }

    private Dialog openPicker(int picker) {
        activity.findViewById(picker).performClick();
        Screens.runUntil(() -> false, Duration.ofSeconds(1));
        // ShadowDialog.getLatestDialog gives the dialog shown most recently, which is the picker's
        // after the tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The shown texts of the round, work and rest pickers. */
    private String pickerTexts() {
        StringBuilder out = new StringBuilder();
        for (int id : new int[] {R.id.roundPicker, R.id.workPicker, R.id.restPicker}) {
            TextView picker = activity.findViewById(id);
            if (picker.getVisibility() == View.VISIBLE) {
                out.append(out.length() > 0 ? " " : "").append(picker.getText());
            }
        }
        return out.toString();
    }
}
