/*
 * Routes the game's ad requests to AdManager. Most requests are gated on AdManager.isShowAd(), the
 * noAds flag, and a 0–100 percentage read from CustomEvents.getEventSwitch, which is compared with
 * a Math.random() roll. ShowInterstitial dispatches on a type string. init starts the SDK, arms a
 * self-rescheduling banner timer and shows the splash after two seconds. onPause and onResume
 * share isPause and showSplashTime, so a return to the game may show another splash. Timers and UI
 * work go through MainActivity.mActivity, which must be set before init, autoShowBanner,
 * autoIconAd or ShowRewardedVideo runs.
 */
package com.evvario.ad;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.evvario.ad.sdk.AdCallBack;
import com.evvario.ad.sdk.AdManager;
import com.evvario.ad.sdk.CustomEvents;
import com.evvario.ad.sdk.RewardCallback;
import com.jaltalor.game.MainActivity;

public class AdInterface {
    public static final String TAG = "xNative_CustomEvents";
    private static boolean noAds = false;
    private static boolean unLockAll = false;

    /**
     * Created when the class is first loaded, so it binds to that thread's Looper; the no-argument
     * constructor throws if that thread has none. The banner and icon timers are posted here.
     */
    private static Handler mHandler = new Handler();
    /**
     * Counts interstitials actually shown on the type "2" path since the last reset; reaching 2
     * sends the next "2" call to the video branch.
     */
    private static int showInterCount = 0;
    public static boolean isPause = false;
    /**
     * Milliseconds of the last splash request from init or onResume; starting at 0 lets the first
     * qualifying resume pass the 30-second check.
     */
    private static long showSplashTime = 0;
    private static int showInter2Timer = 0;
    private static Object lock = new Object();

    public static boolean isUnLockAll(){
        return unLockAll;
    }

    public static void onPause() {
        isPause = true;
    }

    public static void onResume() {
        // Example: splash at t=100000 and resume at t=125000 gives 25000, so no splash; a resume
        // at t=131000 qualifies.
        boolean isShowSplash = System.currentTimeMillis() - showSplashTime >= 30000;
        Log.i(TAG, "------------------CustomEvents onResume isShowsplash " + isShowSplash);
        // Only a resume that follows onPause counts. showSplashTime is reset before the AD_4 roll,
        // so a failed roll still restarts the 30-second window.
        if (isPause == true) {
            if (isShowSplash) {
                showSplashTime = System.currentTimeMillis();
                ShowInterstitial("3-2");
            }
        }
        isPause = false;
    }

    public static void init(Activity activity) {
        AdManager.init(activity, new AdCallBack() {
            public void onSuccess() {
            }

            public void showAdFail() {
            }
        });
        // autoShowBanner posts through MainActivity.mActivity, not the activity passed in here.
        autoShowBanner();
        // Binds to the calling thread's Looper; showSplashTime is stamped when the delayed splash
        // fires, 2 seconds after init.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSplashTime = System.currentTimeMillis();
                AdManager.showSplash();
            }
        }, 2000);
    }

    public static void ShowInterstitial(String type) {
        if(!AdManager.isShowAd()) return;
        if (noAds) return;
        Log.i(TAG, "ShowInterstitial type: " + type);

        // Example: AD_0=30 and num=12.5 shows the full-screen video; num=70 falls through to
        // "1-1", which rolls again against AD_2. The interstitial chance is therefore (1 −
        // AD_0/100) × AD_2/100.
        if ("1".equals(type)) {
            double num = Math.random() * 100;

            int index = CustomEvents.getEventSwitch("AD_0");  //0~100
            Log.i(TAG, "--CustomEvents AD_0 >> 展示全屏视频的概率");
            Log.i(TAG, "--CustomEvents AD_0: " + index + " AD_0值为0时，只展示插屏");
            // The explicit zero check matters because Math.random() can return 0.0, and 0.0 <= 0
            // would otherwise pass.
            if (index == 0) {
                ShowInterstitial("1-1");
                return;
            }
            Log.i(TAG, "--CustomEvents AD_0: " + index + " 随机值：" + num);
            if (num <= index) {
                Log.i(TAG, "--CustomEvents 随机值 <= AD_0 展示全屏视频");
                AdManager.showFullVideoAd();
            } else {
                Log.i(TAG, "--CustomEvents 随机值 < AD_0 展示插屏");
                ShowInterstitial("1-1");
            }
        } else if ("1-1".equals(type)) {
            double num = Math.random() * 100;
            Log.i(TAG, "--CustomEvents AD_2 >> 插屏1广告展示概率");
            int index = CustomEvents.getEventSwitch("AD_2");  //0~100
            Log.i(TAG, "--CustomEvents AD_2: " + index + " AD_2值为0时，不展示插屏");
            if (index == 0) return;
            Log.i(TAG, "--CustomEvents AD_2: " + index + " 随机值：" + num);
            if (num > index) {
                Log.i(TAG, "--CustomEvents 随机值 > AD_2, 不展示插屏");
                return;
            }
            Log.i(TAG, "--CustomEvents 随机值 <=AD_2," + "展示插屏");
            AdManager.showInterstitialAd("1000007642");
        } else if ("2".equals(type)) {
            // The counter is cleared before the AD_1 roll, so a failed video roll still restarts
            // the cycle. Example: two passing AD_3 rolls bring it to 2, and the third "2" call
            // tries the video.
            if (showInterCount >= 2) {
                showInterCount = 0;

                double num = Math.random() * 100;

                Log.i(TAG, "--CustomEvents AD_1 >> 展示全屏视频2广告展示概率");
                int index = CustomEvents.getEventSwitch("AD_1");  //0~100
                Log.i(TAG, "--CustomEvents AD_1: " + index + " AD_1值为0时，不展示全屏视频2");
                if (index == 0) return;
                Log.i(TAG, "--CustomEvents AD_1 " + index + " 随机值：" + num);
                if (num > index) {
                    Log.i(TAG, "--CustomEvents 随机值 > AD_1, 不展示展示全屏视频2");
                    return;
                }
                Log.i(TAG, "--CustomEvents 随机值 <=AD_1," + "展示全屏视频2");
                AdManager.showFullVideoAd2();
            } else {
                double num = Math.random() * 100;
                Log.i(TAG, "--CustomEvents AD_3 >> 插屏2广告展示概率");
                int index = CustomEvents.getEventSwitch("AD_3");  //0~100
                Log.i(TAG, "--CustomEvents AD_3: " + index + " AD_3值为0时，不展示插屏");
                if (index == 0) return;
                Log.i(TAG, "--CustomEvents AD_3: " + index + " 随机值：" + num);
                if (num > index) {
                    Log.i(TAG, "--CustomEvents 随机值 > AD_3, 不展示插屏");
                    return;
                }
                showInterCount++;
                Log.i(TAG, "--CustomEvents 随机值 <=AD_3," + "展示插屏");
                AdManager.showInterstitialAd("1000007643");
            }
        } else if ("3-3".equals(type)) {
            // Shown with no probability roll; only isShowAd and noAds gate it.
            AdManager.showInterstitialAd("1000006424");
        } else if ("3-2".equals(type)) {
            double num = Math.random() * 100;
            Log.i(TAG, "--CustomEvents AD_4 >> 挂起游戏返回到游戏后展示开屏广告的概率");
            int index = CustomEvents.getEventSwitch("AD_4");  //0~100
            Log.i(TAG, "--CustomEvents AD_4: " + index + " AD_4值为0时，不展示开屏");
            if (index == 0) return;
            Log.i(TAG, "--CustomEvents AD_4: " + index + " 随机值：" + num);
            if (num > index) {
                Log.i(TAG, "--CustomEvents 随机值 > AD_4, 不展示开屏");
                return;
            }
            Log.i(TAG, "--CustomEvents 随机值 <= AD_4," + "展示开屏");
            // Posted to the UI thread and skipped without error when mActivity is null.
            if (MainActivity.mActivity != null)
                MainActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdManager.showSplash();
                    }
                });
        }
    }

    static interface RewardCallBack {
    }

    public static boolean isSuccess = false;

    /**
     * The result is isSuccess as read at call time, not the outcome of this ad; the reward result
     * reaches the caller through rewardCallback. A true result comes back at once when noAds is
     * set, without requesting an ad.
     */
    public static boolean ShowRewardedVideo(final RewardCallback rewardCallback) {
        if (noAds) return true;
        MainActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.showRewardVideoAd("1000007641", rewardCallback);
            }
        });
        return isSuccess;
    }

    /**
     * Shows the banner and re-arms itself, giving a banner request every 20 seconds with no end.
     * The isShowAd and noAds gates apply per tick, but the timer keeps running either way.
     */
    private static Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            showBanner(0);
            autoShowBanner();
        }
    };

    public static void autoShowBanner() {
        MainActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removing before posting makes repeated calls restart a single pending run
                // instead of stacking timers; two calls within 20 seconds leave one run.
                mHandler.removeCallbacks(bannerRunnable);
                mHandler.postDelayed(bannerRunnable, 20 * 1000);
            }
        });
    }

    private static int bannerType = 0;

    public static void showBanner(int type) {
        bannerType = type;
        if(!AdManager.isShowAd()) return;
        if (noAds) return;
        AdManager.showBanner();
    }

    /**
     * Not gated on isShowAd, so banners can still be hidden after ad display is switched off; both
     * banner slots are hidden.
     */
    public static void hideBanner() {
        Log.i(TAG, "hideBanner");
        if (noAds) return;
        AdManager.hideBanner();
        AdManager.hideBanner2();
    }


    /**
     * location is only logged; every location uses the same AD_6 roll.
     */
    public static void showNative(final String location) {
        if(!AdManager.isShowAd()) return;
        if (noAds) return;
        Log.i(TAG, "showNative " + location);
        showNative();
    }


    /**
     * Example: AD_6=40 shows a native ad on about 40% of calls. null is passed, so no result
     * callback is registered.
     */
    private static void showNative() {
        double num = Math.random() * 100;
        Log.i(TAG, "--CustomEvents AD_6>> 信息流1广告展示概率");
        int index = CustomEvents.getEventSwitch("AD_6");  //0~100
        Log.i(TAG, "--CustomEvents AD_6: " + index + "AD_6值为0时，不展信息流1");
        if (index == 0) return;
        Log.i(TAG, "--CustomEvents AD_6: " + index + " 随机值：" + num);
        if (num > index) {
            Log.i(TAG, "--CustomEvents 随机值 > AD_6, 不展示信息流1");
            return;
        }
        Log.i(TAG, "--CustomEvents 随机值 <= AD_6," + "展示信息流1");
        AdManager.showNative(null);
    }

    /**
     * Same roll pattern against AD_8, with a callback whose handlers do nothing.
     */
    private static void showNative2() {
        double num2 = Math.random() * 100;
        Log.i(TAG, "--CustomEvents AD_8 >> 信息流2广告展示概率");
        int index2 = CustomEvents.getEventSwitch("AD_8");  //0~100
        Log.i(TAG, "--CustomEvents AD_8: " + index2 + " AD_8值为0时，不展信息流2");
        if (index2 == 0) return;
        Log.i(TAG, "--CustomEvents AD_8: " + index2 + " 随机值：" + num2);
        if (num2 > index2) {
            Log.i(TAG, "--CustomEvents 随机值 > AD_8, 不展示信息流2");
            return;
        }
        Log.i(TAG, "--CustomEvents 随机值 <= AD_8," + "展示信息流2");
        AdManager.showNative2(new AdCallBack() {
            @Override
            public void showAdFail() {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    public static void hideNative() {
        if (noAds) return;
        AdManager.hideNative(0);
    }

    /**
     * Same self-rearming pattern as bannerRunnable, on a 45-second period.
     */
    private static Runnable iconRunnable = new Runnable() {
        @Override
        public void run() {
            showInGameIconAd();
            autoIconAd();
        }
    };

    public static void autoIconAd() {
        MainActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHandler.removeCallbacks(iconRunnable);
                mHandler.postDelayed(iconRunnable, 45 * 1000);
            }
        });
    }

    /**
     * The AD_5 roll and its logging happen before the noAds check, so the switch is read even when
     * noAds would stop the icon.
     */
    public static void showInGameIconAd() {
        if(!AdManager.isShowAd()) return;
        double num = Math.random() * 100;
        Log.i(TAG, "--CustomEvents AD_5 >> 信息流icon展示概率");
        int index = CustomEvents.getEventSwitch("AD_5");  //0~100
        Log.i(TAG, "--CustomEvents AD_5: " + index + " AD_5值为0时，不展信息流2");
        if (index == 0) return;
        Log.i(TAG, "--CustomEvents AD_5: " + index + " 随机值：" + num);
        if (num > index) {
            Log.i(TAG, "--CustomEvents 随机值 > AD_5, 不展示信息流2");
            return;
        }
        Log.i(TAG, "--CustomEvents 随机值 <= AD_5," + "展示信息流2");

        if (noAds) return;
        Log.i(TAG, "showInGameIconAd");
        AdManager.showIcon();
    }


    public static boolean isSlashInit = false;

    /**
     * Like hideBanner, this ignores isShowAd so the icon can always be removed.
     */
    public static void hideIngameIconAd() {
        if (noAds) return;
        Log.i(TAG, "hideIngameIconAd");
        AdManager.hideIcon();
    }

}
