/*
 * Drives the ad layer behind a freshly started MainActivity and checks, by reading AdManager's
 * HNAd fields, which ads the player would see. Each test calls Game.start with its switches, moves
 * app time with Game.idle, then calls AdInterface or AdManager and asserts with onScreen, the log,
 * or the outcomes gathered in told. Switches are swapped mid-test with
 * CustomEvents.initCustomEvents, because a valid config replaces the whole previous one. The
 * timings rest on a played HNAd ending five seconds after it shows.
 */
package com.evvario.ad;

import static com.jaltalor.game.Game.idle;
import static com.jaltalor.game.Game.onScreen;
import static com.jaltalor.game.Game.start;
import static com.jaltalor.game.Game.switches;
import static org.junit.Assert.*;

import com.evvario.ad.sdk.AdCallBack;
import com.evvario.ad.sdk.AdManager;
import com.evvario.ad.sdk.CustomEvents;
import com.evvario.ad.sdk.RewardCallback;
import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.jaltalor.game.Game;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Jobs 4 to 8: the calls the game makes on AdInterface and AdManager once MainActivity has started. */
@RunWith(RobolectricTestRunner.class)
public class AdInterfaceTest {
    /** Records what the game is told, as "close true", "fail" or "ad fail". */
    private final List<String> told = new ArrayList<>();

    /**
     * Logs each reward outcome into told, so a test can compare the exact order of calls.
     */
    private final RewardCallback reward = new RewardCallback() {
        public void onClose(boolean success) {
            told.add("close " + success);
        }

        public void onFail() {
            told.add("fail");
        }
    };

    /**
     * onSuccess records nothing, so told only ever gains the feed failures.
     */
    private final AdCallBack feed = new AdCallBack() {
        public void onSuccess() {
        }

        public void showAdFail() {
            told.add("ad fail");
        }
    };

    @Test
    public void interstitialTypesFollowTheirRolls() throws Exception {
        start(switches("AD_0", "100", "AD_1", "100", "AD_3", "100", "AD_5", "0"));
        idle(5);
        AdInterface.ShowInterstitial("1");
        // With AD_0 at 100, a "1" call is expected to show fullVideoAd_2.
        assertTrue(onScreen("fullVideoAd_2"));
        // Each idle(5) lets the ad just shown play out, so it cannot block the next call.
        idle(5);
        // With AD_0 at 0 and AD_2 at 100, the same "1" call should now give a plain interstitial.
        CustomEvents.initCustomEvents(switches("AD_0", "0", "AD_2", "100", "AD_1", "100", "AD_3", "100", "AD_5", "0"));
        AdInterface.ShowInterstitial("1");
        assertTrue(onScreen("interstitialAd"));
        idle(5);
        AdInterface.ShowInterstitial("2");
        idle(5);
        AdInterface.ShowInterstitial("2");
        idle(5);
        // The first two "2" calls show no fullVideoAd; only the third does.
        assertFalse(onScreen("fullVideoAd"));
        AdInterface.ShowInterstitial("2");
        assertTrue(onScreen("fullVideoAd"));
        idle(5);
        // A config holding only AD_8 at 0 leaves every other id at its default and should stop the
        // "3-3" interstitial.
        CustomEvents.initCustomEvents(switches("AD_8", "0"));
        AdInterface.ShowInterstitial("3-3");
        assertFalse(onScreen("interstitialAd"));
    }

    @Test
    public void noInterstitialWhileAVideoOrAnotherInterstitialShows() throws Exception {
        start(null);
        idle(2);
        AdInterface.ShowRewardedVideo(reward);
        // Asked for while the rewarded video is still playing, this interstitial must not appear.
        AdInterface.ShowInterstitial("3-3");
        assertFalse(onScreen("interstitialAd"));
        idle(5);
        // The two calls come two seconds apart, so the second lands while the first still plays;
        // the log must hold one onAdShow in all.
        AdInterface.ShowInterstitial("3-3");
        idle(2);
        AdInterface.ShowInterstitial("3-3");
        long shows = ShadowLog.getLogsForTag("AdsManager-xNative").stream()
                .filter(log -> log.msg.equals("interstitial onAdShow")).count();
        assertEquals(1, shows);
    }

    @Test
    public void ad5CooldownHoldsSlot643Only() throws Exception {
        start(switches("AD_5", "30"));
        idle(30); // Robolectric's clock starts near 0, as lastTime does
        // The first 643 show at 30 s is allowed; AD_5 then holds that slot for 30 seconds.
        AdManager.showInterstitialAd("1000007643");
        assertTrue(onScreen("interstitialAd"));
        idle(5);
        AdManager.showInterstitialAd("1000007643");
        // At 35 s slot 643 is refused, but slot 1000006424 is not held and still shows.
        assertFalse(onScreen("interstitialAd"));
        AdManager.showInterstitialAd("1000006424");
        assertTrue(onScreen("interstitialAd"));
        idle(30);
        // At 65 s, 35 seconds after the first 643 show, the slot is free again.
        AdManager.showInterstitialAd("1000007643");
        assertTrue(onScreen("interstitialAd"));
    }

    @Test
    public void fullVideosAreThrottledFor3Seconds() throws Exception {
        start(switches("AD_0", "100"));
        idle(2);
        // Calls at 2 s, 2 s again and 5 s show no fullVideoAd_2; the call at 6 s does.
        AdInterface.ShowInterstitial("1");
        AdInterface.ShowInterstitial("1");
        assertFalse(onScreen("fullVideoAd_2"));
        idle(3);
        AdInterface.ShowInterstitial("1");
        assertFalse(onScreen("fullVideoAd_2"));
        idle(1);
        AdInterface.ShowInterstitial("1");
        assertTrue(onScreen("fullVideoAd_2"));
        idle(5);
        // The placement field still holds the last load's id after the ad has ended.
        assertEquals("1000007645", Game.read(HNAd.class, Game.ad("fullVideoAd_2"), "placement"));
    }

    @Test
    public void autoInterstitialShowsSlot643AfterAd3SecondsUnlessStopped() throws Exception {
        start(switches("AD_3", "10", "AD_5", "0"));
        AdManager.autoShowInterstitialAd();
        // Stopping right after starting cancels the pending wait, so ten seconds later nothing has
        // shown.
        AdManager.stopAutoInterstitialAd();
        idle(10);
        assertFalse(onScreen("interstitialAd"));
        AdManager.autoShowInterstitialAd();
        idle(10);
        // Left running, the auto interstitial appears once AD_3's ten seconds have passed.
        assertTrue(onScreen("interstitialAd"));
    }

    @Test
    public void rewardedVideoRewardsWhenWatchedAndFailsBeforeItLoads() throws Exception {
        start(null);
        AdInterface.ShowRewardedVideo(reward);
        // Before any ad has loaded the first call tells onFail, and a second call adds nothing to
        // told.
        assertEquals(List.of("fail"), told);
        AdInterface.ShowRewardedVideo(reward);
        assertEquals(List.of("fail"), told);
        idle(4);
        // By four seconds the rewarded ad is loaded, and a full five-second play ends in
        // onClose(true).
        AdInterface.ShowRewardedVideo(reward);
        idle(5);
        assertEquals(List.of("fail", "close true"), told);
        // showRewardVideoAd2 on placement 1000007646 is expected to reward the same way.
        AdManager.showRewardVideoAd2("1000007646", reward);
        idle(5);
        assertEquals(List.of("fail", "close true", "close true"), told);
    }

    @Test
    public void bannerCycleShowsTheBannersAndHideBannerHidesBoth() throws Exception {
        start(null);
        idle(19);
        assertFalse(onScreen("bannerAd"));
        idle(1);
        // The banner cycle first shows bannerAd at 20 seconds, not at 19.
        assertTrue(onScreen("bannerAd"));
        AdManager.showBanner2();
        assertTrue(onScreen("bannerAd2"));
        // hideBanner must hide bannerAd2 as well as bannerAd.
        AdInterface.hideBanner();
        assertFalse(onScreen("bannerAd") || onScreen("bannerAd2"));
    }

    @Test
    public void showNativeFollowsAd6AndHideNativeHidesTheFeeds() throws Exception {
        start(switches("AD_6", "0"));
        AdInterface.showNative("level");
        // With AD_6 at 0 showNative shows nothing; set to 100, it shows feedAd.
        assertFalse(onScreen("feedAd"));
        CustomEvents.initCustomEvents(switches("AD_6", "100"));
        AdInterface.showNative("level");
        AdManager.showNative2(feed);
        assertTrue(onScreen("feedAd") && onScreen("feedAd_2"));
        AdInterface.hideNative();
        assertFalse(onScreen("feedAd") || onScreen("feedAd_2"));
    }

    @Test
    public void aFailedFeedIsReportedOnlyWhileItIsWanted() throws Exception {
        start(null);
        AdManager.showNative(feed);
        AdManager.showNative2(feed);
        fail("feedAd");
        fail("feedAd_2");
        // Both feeds are wanted, so each failure reaches feed.showAdFail.
        assertEquals(List.of("ad fail", "ad fail"), told);
        // Once a feed is hidden by hideNative(1) or hideNative(2), a later failure on it is not
        // reported.
        AdManager.hideNative(1);
        fail("feedAd");
        AdManager.hideNative(2);
        fail("feedAd_2");
        assertEquals(2, told.size());
    }

    @Test
    public void iconAdShowsOnIts45SecondCycleAndHides() throws Exception {
        start(switches("AD_5", "100"));
        AdInterface.autoIconAd();
        idle(44);
        assertFalse(onScreen("iconfeedAd"));
        idle(1);
        // The icon ad first appears 45 seconds after autoIconAd, not at 44.
        assertTrue(onScreen("iconfeedAd"));
        AdInterface.hideIngameIconAd();
        assertFalse(onScreen("iconfeedAd"));
    }

    /** The ad network reports a failed ad to the slot's listener. */
    private static void fail(String feedField) throws Exception {
        // Fetches the listener AdManager gave this HNAd and calls onAdFailed on it, the way a
        // failed fill would arrive.
        HNAd ad = Game.ad(feedField);
        ((IHNAdListener) Game.read(HNAd.class, ad, "listener")).onAdFailed(new HNAdError("no fill"));
    }
}
