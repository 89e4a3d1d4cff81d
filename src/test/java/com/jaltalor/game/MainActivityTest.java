/*
 * Checks MainActivity's start-up through Game.start: the switches it reads from the file that
 * HNCUnionSDK.CUSTOM_DATA names, when each ad becomes ready, the splash it opens, the splash
 * reopening after a pause, and the quit dialog behind the back key. All times are Game.idle
 * seconds counted from start.
 */
package com.jaltalor.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evvario.ad.sdk.CustomEvents;
import com.evvario.ad.sdk.GameSplashActivity;
import com.hn.union.hnu.pub.HNCUnionSDK;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void startReadsTheSwitchesLoadsTheAdsAndOpensTheSplash() throws Exception {
        // The manifest's launcher activity for com.lanmedor must be MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lanmedor");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        File file = folder.newFile("switches.json");
        Files.write(file.toPath(), Game.switches("AD_0", "30").getBytes());
        // Set before start so the fetch during setup reads the file; the finally clears it, so
        // other tests find no file and keep the defaults.
        System.setProperty(HNCUnionSDK.CUSTOM_DATA, file.getPath());
        MainActivity activity;
        try {
            activity = Game.start(null).get();
        } finally {
            System.clearProperty(HNCUnionSDK.CUSTOM_DATA);
        }
        assertSame(activity, MainActivity.mActivity);
        assertEquals(30, CustomEvents.getEventSwitch("AD_0"));
        // Straight after start nothing shows, and rewardVideoAd is not ready yet.
        assertFalse(Game.onScreen("bannerAd"));
        assertFalse(Game.onScreen("feedAd"));
        assertFalse(Game.ad("rewardVideoAd").isReady());

        // At two seconds both rewarded ads and fullVideoAd are ready, fullVideoAd_2 is not, and
        // the splash has been started.
        Game.idle(2);
        assertTrue(Game.ad("rewardVideoAd").isReady() && Game.ad("rewardVideoAd_2").isReady());
        assertTrue(Game.ad("fullVideoAd").isReady() && !Game.ad("fullVideoAd_2").isReady());
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameSplashActivity.class.getName(), splash.getComponent().getClassName());
        // fullVideoAd_2 is ready by five seconds.
        Game.idle(3);
        assertTrue(Game.ad("fullVideoAd_2").isReady());
    }

    @Test
    public void splashShowsItsLayoutAndFinishesWhenTheAdEnds() throws Exception {
        Game.start(null);
        // Built directly, without MainActivity starting it.
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
        assertFalse(splash.isFinishing());
        // After the splash ad's three seconds it is dismissed and the activity is expected to
        // finish.
        Game.idle(3);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void resumeAfterAPauseOpensTheSplashOnly30SecondsAfterTheLast() throws Exception {
        ActivityController<MainActivity> game = Game.start(Game.switches("AD_4", "100"));
        ShadowActivity shadow = shadowOf(game.get());
        // No splash before two seconds; getNextStartedActivity also takes the intent off the
        // queue, so later checks see only newer starts.
        assertNull(shadow.getNextStartedActivity());
        Game.idle(2);
        assertNotNull(shadow.getNextStartedActivity());
        Game.idle(8);
        // At 10 s, eight seconds after the splash at 2 s, a pause and resume must start nothing.
        game.pause().resume();
        assertNull(shadow.getNextStartedActivity());
        Game.idle(22);
        // At 32 s, 30 seconds after the last splash, a pause and resume opens it again.
        game.pause().resume();
        assertEquals(GameSplashActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backKeyOpensTheQuitDialogAndCancelKeepsTheGame() throws Exception {
        MainActivity activity = Game.start(null).get();
        // MainActivity.onKeyDown sends the back key to AdManager.exitGame, which is expected to
        // show the quit dialog.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Pressing Cancel closes the dialog; idle lets its dismissal run, and the game must not be
        // finishing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Game.idle(1);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
