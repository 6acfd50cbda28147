/*
 * Drives MainActivity through a finished AMRAP workout onto the done screen and watches whether
 * navigation moves on to the rate-us destination. It reads the default preferences for the flags
 * the prompt keeps: whether it was shown, when, and whether feedback was sent. Logs are inserted
 * through LogsTest before each launch, and every launch builds a fresh activity. The dialog is
 * found among the nav host's child fragments so its buttons can be tapped, and screenshots draw
 * its window over the dimmed activity.
 */
package org.torneno.wodtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.preference.PreferenceManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.torneno.wodTimer.R;
import org.torneno.wodtimer.domain.WorkoutType;
import org.torneno.wodtimer.ui.activities.MainActivity;
import org.torneno.wodtimer.ui.fragments.rate.RateUsDialogFragment;

/** The rate-us prompt over the done screen: when it opens, and what rating it and leaving it remember. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class RateUsTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private MainActivity activity;
    private NavController nav;

    @Before
    public void setUp() throws Exception {
        Screens.resetSingletons();
    }

    private static void insertLogs(int count) {
        for (int i = 0; i < count; i++) {
            // Identical AMRAP rows; only how many there are matters for the prompt.
            LogsTest.insert(LogsTest.log(WorkoutType.AMRAP, "AMRAP", 5, 600, 0, 0));
        }
    }

    /** Finishes a workout onto the done screen; true when the rate-us dialog opens over it. */
    private boolean dialogOpensAfterWorkout() {
        activity = Robolectric.buildActivity(MainActivity.class, new Intent("action.workout.main.open")).setup().get();
        // Overwrites activity and nav, so dialog() and the assertions always act on the latest
        // launch.
        nav = WorkoutDoneTest.openDone(activity, WorkoutType.AMRAP, 600, 5);
        // Waits up to 8 s; false means nav.c().g never reached the rate-us destination id.
        return Screens.runUntil(() -> nav.c().g == R.id.rateUsFragment, Duration.ofSeconds(8));
    }

    private RateUsDialogFragment dialog() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The dialog is a child of the nav host fragment, not of the activity's own fragment
        // manager.
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof RateUsDialogFragment) {
                return (RateUsDialogFragment) fragment;
            }
        }
        throw new AssertionError("no rate-us dialog");
    }

    private View tap(int id) {
        View view = dialog().i0.findViewById(id);
        view.performClick();
        // A runUntil whose condition is never true just advances the looper 200 ms, letting the
        // click's effects run.
        Screens.runUntil(() -> false, Duration.ofMillis(200));
        return view;
    }

    @Test
    public void firstPromptNeedsMoreThanFiveLogs() throws Exception {
        insertLogs(5);
        assertFalse(dialogOpensAfterWorkout());
        // With five logs the prompt neither opens nor records that it was shown.
        assertFalse(prefs.contains("isRateUsShown"));

        insertLogs(1);
        long before = System.currentTimeMillis();
        assertTrue(dialogOpensAfterWorkout());
        assertTrue(prefs.getBoolean("isRateUsShown", false));
        assertTrue(prefs.getLong("rateShownTimestamp", 0) >= before);
        assertFalse(prefs.contains("isFeedBackSend"));
        screenshot("rate-us-dialog");

        // Back leaves the dialog for the done screen and remembers no feedback.
        dialog().i0.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(R.id.workoutDoneFragment, nav.c().g);
        assertFalse(prefs.contains("isFeedBackSend"));
    }

    @Test
    public void askedAgainAfter28DaysUnlessFeedbackWasSent() throws Exception {
        // Twenty-seven days since the last showing is too soon. No logs are inserted in this test,
        // so once the prompt has been shown, only the time and the feedback flag decide.
        prefs.edit().putBoolean("isRateUsShown", true).putLong("rateShownTimestamp", System.currentTimeMillis() - 27 * DAY).commit();
        assertFalse(dialogOpensAfterWorkout());
        // Twenty-nine days is past the 28-day gap, but sent feedback still blocks the prompt;
        // clearing the flag next lets it open.
        prefs.edit().putBoolean("isFeedBackSend", true).putLong("rateShownTimestamp", System.currentTimeMillis() - 29 * DAY).commit();
        assertFalse(dialogOpensAfterWorkout());
        prefs.edit().putBoolean("isFeedBackSend", false).commit();
        assertTrue(dialogOpensAfterWorkout());
    }

    @Test
    public void fiveStarsOpenTheStorePageAndLessDraftsFeedback() throws Exception {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // A package under the Play Store's name, so the store appears installed to the app.
        shadowOf(app.getPackageManager()).installPackage(store);
        insertLogs(6);
        assertTrue(dialogOpensAfterWorkout());
        // Five stars turn the action button into the store button; getRootView reaches the dialog
        // window that holds rateButton.
        assertEquals("Rate on Google Play", ((Button) tap(R.id.rateFiveStars).getRootView().findViewById(R.id.rateButton)).getText().toString());
        screenshot("rate-us-five-stars");
        tap(R.id.rateButton);
        // getNextStartedActivity consumes the intent, so the later mail check reads the next one.
        assertEquals("market://details?id=org.torneno.wodTimer", Screens.nextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("isFeedBackSend", false));
        // After the store is opened, the dialog is gone and the done screen is current again.
        assertEquals(R.id.workoutDoneFragment, nav.c().g);

        // Clearing every flag while the six logs remain makes the next launch a first prompt
        // again.
        prefs.edit().clear().commit();
        assertTrue(dialogOpensAfterWorkout());
        assertEquals("Send feedback", ((Button) tap(R.id.rateThreeStars).getRootView().findViewById(R.id.rateButton)).getText().toString());
        tap(R.id.rateButton);
        // The started intent carries the mail intent in EXTRA_INTENT.
        Intent email = Screens.nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // Uri.decode undoes percent-encoding in the mailto data before comparing.
        assertEquals("mailto:feedback@contact.example", Uri.decode(email.getDataString()));
        assertTrue(prefs.getBoolean("isFeedBackSend", false));
    }

    /** The done screen, dimmed, with the dialog's window drawn over its middle. */
    private void screenshot(String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        View window = dialog().i0.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        root.draw(canvas);
        // Black at 0x99 alpha, 153 of 255 or about 60% opacity, dims the whole screen before the
        // dialog is drawn.
        canvas.drawColor(0x99000000);
        // Centres the dialog window: a 1080 px wide screen and a 900 px wide window, for example,
        // shift it right by 90 px.
        canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
        window.draw(canvas);
        Screens.save(screen, name);
    }
}
