/*
 * Runs the app end to end instead of checking anything. It starts the launcher activity, then for
 * each second of app time it advances the main looper, opens any activity a running one has asked
 * for, and drops those that are finishing. Nothing is asserted; the printed log is the result.
 */
package com.jaltalor.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app with Robolectric as the Android host (see README): launches the launcher activity,
 * opens each activity it starts, and runs the main looper for -Dseconds (default 60) of app time,
 * printing the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        // Sends Robolectric's log to standard output, so the app's log lines print as it runs.
        ShadowLog.stream = System.out;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<Activity> open = new ArrayList<>();
        open.add(start(launch));
        // Integer.getInteger reads the system property seconds, e.g. -Dseconds=120, and falls back
        // to 60 when it is unset or not a number.
        for (int second = 1; second <= Integer.getInteger("seconds", 60); second++) {
            Game.idle(1);
            // Iterates over a copy because open grows and shrinks inside the loop; an activity
            // started in this second is first checked in the next.
            for (Activity activity : new ArrayList<>(open)) {
                // getNextStartedActivity takes one queued intent, so if an activity starts two in
                // one second, the second is picked up a second later.
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) open.add(start(next));
                // remove is true only the first time, so each finished activity is printed once.
                if (activity.isFinishing() && open.remove(activity)) {
                    System.out.println("[" + second + " s] finished " + activity.getClass().getSimpleName());
                }
            }
        }
    }

    private static Activity start(Intent intent) throws Exception {
        System.out.println("starting " + intent.getComponent().getClassName());
        // Class.forName throws if the named class is absent, and asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
