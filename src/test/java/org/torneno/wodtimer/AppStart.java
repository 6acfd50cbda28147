/*
 * Walks the app as a launcher start would, under Robolectric. Each pass shows an activity, waits
 * up to five seconds for it to start another activity or to finish, then follows the intent it
 * started. The walk stops after five screens or when no new activity is started. show returns the
 * activity so that the wait can check isFinishing on it.
 */
package org.torneno.wodtimer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * README's start command: starts the app from its launcher intent as the launcher would, follows
 * each screen it opens, prints its texts and writes a screenshot of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // At most five screens, so an app that keeps starting activities cannot loop forever; a
        // null intent, including a missing launch intent, ends the walk.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            Activity activity = show(app, intent, screen);
            // The wait ends early once another activity has been started or this one is finishing.
            Screens.runUntil(() -> Screens.peekStartedActivity() != null || activity.isFinishing(), Duration.ofSeconds(5));
            intent = Screens.nextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Application app, Intent intent, int screen) throws Exception {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        // An explicit intent names its class; otherwise the name comes from the activity the
        // package manager resolved.
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : info.activityInfo.name;
        // setup() runs create, start, postCreate, resume and visible, so the screen is laid out
        // before its texts and screenshot are taken.
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent).setup().get();
        // A condition that is never true makes this a fixed 300 ms wait, which lets posted work
        // run first.
        Screens.runUntil(() -> false, Duration.ofMillis(300));
        // Files are named by step and class: screen 2 of class X gives 2-X.
        String file = screen + "-" + activity.getClass().getSimpleName();
        System.out.println("== " + name + " (" + Screens.screenshot(activity, file) + ")");
        for (String text : Screens.texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
        return activity;
    }
}
