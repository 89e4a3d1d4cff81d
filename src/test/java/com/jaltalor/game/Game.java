/*
 * Test helpers that start MainActivity over a reset ad layer, build switch configs, move the main
 * looper's clock and read AdManager's HNAd fields by reflection. start must come first in each
 * test. ad and onScreen then read the objects that start's setup created, and idle is what lets
 * their delayed work run.
 */
package com.jaltalor.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.evvario.ad.AdInterface;
import com.evvario.ad.sdk.AdManager;
import com.evvario.ad.sdk.CustomEvents;
import com.hn.union.ad.sdk.api.HNAd;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as Android does, fresh for each test, and reads what the ad layer shows. */
public final class Game {
    /**
     * AdManager and AdInterface keep their state in statics, which outlive a test in one JVM while
     * Robolectric's clock and looper start anew: put them back as a new process has them. The
     * switches (null for the defaults) stay when the stand-in's fetch fails, as it does without a file.
     */
    public static ActivityController<MainActivity> start(String switches) throws Exception {
        for (Class<?> c : new Class<?>[] {AdManager.class, AdInterface.class}) {
            for (Field f : c.getDeclaredFields()) {
                Class<?> t = f.getType();
                // Final statics cannot be set this way, and Handler and Runnable fields keep their
                // objects; every other static is cleared.
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())
                        || t == Handler.class || t == Runnable.class) continue;
                f.setAccessible(true);
                // Gives boolean, int and long their Java defaults and everything else null; a
                // static of another primitive type, such as double, would make set throw, since
                // null cannot unbox to it.
                f.set(null, t == boolean.class ? (Object) false : t == int.class ? (Object) 0 : t == long.class ? (Object) 0L : null);
            }
        }
        // {} first puts every switch back to its default, because null or an unreadable config
        // keeps the last one, so start(null) means the defaults.
        CustomEvents.initCustomEvents("{}");
        CustomEvents.initCustomEvents(switches);
        // setup runs create through resume, so MainActivity.onCreate calls AdInterface.init before
        // start returns.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** {"customEvents":[...]} with each id switched on at its value, e.g. switches("AD_0", "100"). */
    public static String switches(String... idValue) {
        // switches("AD_0", "100") gives
        // {"customEvents":[{"eventId":"AD_0","eventSwitch":true,"eventValue":"100"}]}; no
        // arguments give an empty list, and an odd count throws on the missing value.
        StringBuilder json = new StringBuilder("{\"customEvents\":[");
        for (int i = 0; i < idValue.length; i += 2) {
            json.append(i == 0 ? "" : ",").append("{\"eventId\":\"").append(idValue[i])
                    .append("\",\"eventSwitch\":true,\"eventValue\":\"").append(idValue[i + 1]).append("\"}");
        }
        return json.append("]}").toString();
    }

    public static void idle(int seconds) {
        // idleFor moves Robolectric's clock forward and runs every main-looper task due by then,
        // so idle(5) ends an ad posted to finish in five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public static HNAd ad(String field) throws Exception {
        // A null target reads the static field; the result is null until AdManager has created
        // that ad.
        return (HNAd) read(AdManager.class, null, field);
    }

    /** The user sees the ad in AdManager's field: shown and not hidden. */
    public static boolean onScreen(String field) throws Exception {
        HNAd ad = ad(field);
        // Both flags must hold: shown clears when a played ad ends, and visible clears when
        // setVisibility(false) hides it.
        return ad != null && (boolean) read(HNAd.class, ad, "shown") && (boolean) read(HNAd.class, ad, "visible");
    }

    public static Object read(Class<?> c, Object o, String name) throws Exception {
        // getDeclaredField finds only fields declared on c itself and throws NoSuchFieldException
        // for a wrong name.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
