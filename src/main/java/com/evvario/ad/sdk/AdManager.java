/*
 * Wraps the union SDK's HNAd objects in one static facade for two banners, two feeds, an icon
 * feed, an interstitial, two reward videos and two full-screen videos, plus login, the custom-data
 * request and the quit flow. init stores the activity, builds each ad object once through initAd,
 * logs in and requests control data, which CustomEvents parses before the caller's AdCallBack
 * hears the outcome. Every HNAd gets its own listener that writes back into shared static state:
 * visibility flags for banners and feeds, lastTime for the interstitial cooldown,
 * rewardAndFullVideoShow to keep full-screen ads from overlapping, and canReward/canReward2 for
 * reward results. Reward and full-video objects reload their slot after each dismissal, and their
 * first load is delayed on mHandler. The switches AD_3, AD_5, AD_7 and AD_8 are read from
 * CustomEvents, which init fills from the custom-data response.
 */
package com.evvario.ad.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.model.UserInfo;

/**
 * Note: 广告管理类
 */
public class AdManager {

    //常量字符串
    private static final String TAG = "AdsManager-xNative";


    /**
     * Set by init; showSplash does nothing while it is null, and autoShowBanner uses it without a
     * check, so init must run first.
     */
    private static Activity mActivity;
    //banner广告
    private static HNAd bannerAd;
    /**
     * Last visibility requested for the first banner; setBannerShow skips a show while this is
     * true, and onAdReady re-applies false so a banner that finishes loading stays hidden until
     * showBanner asks for it.
     */
    private static boolean mBannerIsShow = false;
    /**
     * Second banner, driven only through setBannerShow2, which keeps mBannerIsShow2 and has no
     * repeat guard.
     */
    private static HNAd bannerAd2;
    private static boolean mBannerIsShow2 = false;
    //信息流广告
    private static HNAd feedAd;
    /**
     * Requested visibility of the first feed; besides driving onAdReady, it decides whether a load
     * failure is reported to nativeAdCallBack.
     */
    private static boolean mFeedIsShow = false;
    private static HNAd feedAd_2;
    private static boolean mFeedIsShow2 = false;
    //icon
    private static HNAd iconfeedAd;
    /**
     * Requested visibility of the icon feed, re-applied by its onAdReady when false.
     */
    private static boolean mInfeedIsShow = false;


    //插屏广告
    private static String cur_interstitial_id; // 当前加载的插屏
    /**
     * Created in initAd but never loaded there; showInterstitialAd calls showAd on it directly.
     */
    private static HNAd interstitialAd;
    /**
     * True from onAdShow until onAdFailed or onAdDismissed; while true showInterstitialAd returns
     * without showing another one.
     */
    private static boolean isInterstitialAdShow = false;
    //激励视频
    private static HNAd rewardVideoAd;
    private static HNAd rewardVideoAd_2;
    /**
     * Callback for the pending show of each reward slot; set by the show methods, answered in
     * onAdDismissed or on the not-ready path, and set to null afterwards in both places.
     */
    private static RewardCallback mRewardCallback, mRewardCallback2;
    /**
     * Time of the last show attempt per reward slot, used for the 3-second throttle; 0 means no
     * attempt yet and lets the first call through.
     */
    private static long mRewardVideoTime = 0L, mRewardVideoTime2 = 0L;
    /**
     * Set by onAdReward, reported to the callback on dismissal, then reset; also cleared on show
     * so an earlier result cannot leak into the next video.
     */
    private static boolean canReward = false, canReward2 = false;
    //全屏视频
    private static HNAd fullVideoAd;
    private static HNAd fullVideoAd_2;
    /**
     * Shared by showFullVideoAd and showFullVideoAd2, so an attempt through either one blocks both
     * for 3 seconds.
     */
    private static long mFullVideoTime = 0L;
    //怕出现激励视频、插屏、全屏同时播放需求做标记处理
    private static boolean rewardAndFullVideoShow = false;
    private static boolean rewardAndFullVideoShow2 = false;

    /**
     * Looper.myLooper() is taken when the class is first loaded, so every delayed runnable here
     * runs on that thread's looper.
     */
    private static Handler mHandler = new Handler(Looper.myLooper());
    /**
     * Written by the onAdShow of the interstitial, both reward videos and both full videos;
     * canShowInster2 measures elapsed seconds from it, and its start value 0 makes the first check
     * see a very large elapsed time.
     */
    private static long lastTime = 0;//最后一次广告展示的时间

    /**
     * Receives showAdFail when the matching feed fails to load after showNative or showNative2 has
     * asked for it to be shown.
     */
    private static AdCallBack nativeAdCallBack = null;
    private static AdCallBack nativeAdCallBack2 = null;

    /**
     * Last AD_3 value read by autoShowInterstitialAd, used as the delay in seconds.
     */
    private static int eventSwitchTime;
    /**
     * One fixed instance so stopAutoInterstitialAd can remove it; each post runs once and does not
     * re-post itself, so the next auto show needs another autoShowInterstitialAd call.
     */
    private static Runnable autoInterstitialRunnable = new Runnable() {
        @Override
        public void run() {
            // This slot id is the one whose cooldown canShowInster2 enforces inside
            // showInterstitialAd.
            showInterstitialAd("1000007643");
        }
    };


    /**
     * 初始化SDK
     * @param activity
     */
    public static void init(Activity activity, final AdCallBack adCallBack) {
        // Stored before the custom-data request because requestCustomData below is passed
        // mActivity.
        mActivity = activity;
        //初始化广告
        initAd(activity);
        // 登录
        login(activity);
        //获取管控数据
        requestCustomData(mActivity, new IHNCustomListener() {
            @Override
            public void onSuccess(String s) {
                Log.i(TAG, "requestCustomData onSuccess: " + s);
                // Parsed before adCallBack.onSuccess so that CustomEvents switches are already
                // readable inside the caller's callback.
                CustomEvents.initCustomEvents(s);
                Log.i(TAG, "requestCustomData onSuccess AD_1 mSwitch: " + CustomEvents.getEventSwitch("AD_1"));

                adCallBack.onSuccess();
            }

            @Override
            public void onFail(String s) {
                Log.i(TAG, "requestCustomData onFail: " + s);

                // On failure CustomEvents.initCustomEvents is not called here, and the caller
                // hears showAdFail instead of onSuccess.
                adCallBack.showAdFail();
            }
        });

        // Currently an empty hook.
        initTD();
    }

    private static void initTD() {
    }

    //获取数据中心数据
    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        // Thin pass-through so callers can re-request control data with their own listener.
        HNCUnionSDK.requestCustomData(activity, listener);
    }

    // 展示开屏广告
    public static void showSplash() {
        if (mActivity != null) {
            // Posted to the UI thread so showSplash can be called from any thread before the
            // splash activity starts.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.setClass(mActivity, GameSplashActivity.class);
                    mActivity.startActivity(intent);
                }
            });
        }
    }

    /**
     * 初始化广告组件
     *
     * @param activity
     */
    public static void initAd(Activity activity) {
        //初始化横幅
        if (bannerAd == null) {
            // Each block runs only while its field is null, so calling initAd again keeps the
            // existing objects and listeners.
            bannerAd = new HNAd(activity
                    , new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError nHNAdError) {
                    Log.i(TAG, "banner onAdFailed: " + nHNAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // A ready banner is hidden again unless a show was requested, so loading never
                    // makes the banner appear by itself.
                    if (!mBannerIsShow) {
                        setBannerShow(mBannerIsShow);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                    // A click on the first banner hides it and clears the flag, so a later
                    // showBanner passes the repeat guard.
                    mBannerIsShow = false;
                    setBannerShow(false);
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    mBannerIsShow = false;
                    setBannerShow(false);
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);

            // 加载并显示 Banner 广告数据
            loadBanner();
        }

        //初始化横幅2
        if (bannerAd2 == null) {
            bannerAd2 = new HNAd(activity
                    , new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner2 onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError nHNAdError) {
                    Log.i(TAG, "banner2 onAdFailed: " + nHNAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner2 onAdReady");
                    // Same ready handling as the first banner, but using mBannerIsShow2.
                    if (!mBannerIsShow2) {
                        setBannerShow2(mBannerIsShow2);
                    }
                }

                @Override
                public void onAdClick() {
                    // Unlike the first banner, a click or dismissal here leaves visibility and
                    // mBannerIsShow2 unchanged.
                    Log.i(TAG, "banner2 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner2 onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner2 onAdReward");
                }
            }, HNAdType.BANNER);
            loadBanner2();
        }

        //初始化插屏/插屏2
        if (interstitialAd == null) {
            interstitialAd = new HNAd(activity
                    , new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                    // Marks the interstitial as on screen and restarts the cooldown that
                    // canShowInster2 reads.
                    isInterstitialAdShow = true;
                    lastTime = System.currentTimeMillis();
                }

                @Override
                public void onAdFailed(HNAdError nHNAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + nHNAdError.toString());
                    // Cleared on failure too, so a failed show does not block later interstitials.
                    isInterstitialAdShow = false;
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    isInterstitialAdShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
        }

        //初始化激励视频
        if (rewardVideoAd == null) {
            // The reward listener decides the result only at dismissal, using canReward collected
            // by onAdReward.
            rewardVideoAd = new HNAd(activity
                    , new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");

                    // 广告显示就要保存一个时间间隔记录
                    lastTime = System.currentTimeMillis();

                    // 标记下广告已经显示过渡时间不显示。
                    rewardAndFullVideoShow = true;

                    // 重置广告完成标记
                    canReward = false;
                }

                @Override
                public void onAdFailed(HNAdError nHNAdError) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + nHNAdError.toString());
                    // Reports failure but keeps the callback, so a dismissal that follows would
                    // still call onClose on it.
                    if (mRewardCallback != null)
                        mRewardCallback.onFail();
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    // 广告关闭后，再根据 canReward 回调是否激励成功
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    // 广告被卸载后修改可展示标记
                    rewardAndFullVideoShow = false;
                    // The callback is called with canReward before the reset below, then cleared
                    // so a second dismissal event cannot answer it twice.
                    if (mRewardCallback != null)
                        mRewardCallback.onClose(canReward);
                    mRewardCallback = null;

                    // 重置广告完成标记
                    canReward = false;

                    // 加载下一个广告
                    if (rewardVideoAd != null)
                        rewardVideoAd.loadAd("1000007641");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    canReward = true;
                }
            }, HNAdType.REWARDVIDEO);
            // The first load waits 2000 ms on mHandler instead of running inside initAd.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewardVideoAd();
                }
            }, 2000);
        }
        if (rewardVideoAd_2 == null) {
            rewardVideoAd_2 = new HNAd(activity
                    , new IHNAdListener() {
                @Override
                public void onAdShow() {
                    // The second reward video sets the same rewardAndFullVideoShow flag as the
                    // first, so either one blocks interstitials and full videos.
                    Log.i(TAG, "rewardVideo_2 onAdShow");

                    // 广告显示就要保存一个时间间隔记录
                    lastTime = System.currentTimeMillis();

                    // 标记下广告已经显示过渡时间不显示。
                    rewardAndFullVideoShow = true;

                    // 重置广告完成标记
                    canReward2 = false;
                }

                @Override
                public void onAdFailed(HNAdError nHNAdError) {
                    Log.i(TAG, "rewardVideo_2 onAdFailed: " + nHNAdError.toString());
                    if (mRewardCallback2 != null)
                        mRewardCallback2.onFail();
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo_2 onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo_2 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    // 广告关闭后，再根据 canReward2 回调是否激励成功
                    Log.i(TAG, "rewardVideo_2 onAdDismissed");
                    // 广告被卸载后修改可展示标记
                    rewardAndFullVideoShow = false;
                    // Same order as the first slot: answer with canReward2, then clear the
                    // callback and the flag.
                    if (mRewardCallback2 != null)
                        mRewardCallback2.onClose(canReward2);
                    mRewardCallback2 = null;

                    // 重置广告完成标记
                    canReward2 = false;

                    // 加载下一个广告
                    if (rewardVideoAd_2 != null)
                        rewardVideoAd_2.loadAd("1000007646");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo_2 onAdReward");
                    canReward2 = true;
                }
            }, HNAdType.REWARDVIDEO);
            // First load of the second reward slot, also delayed 2000 ms.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewardVideoAd2();
                }
            }, 2000);
        }

        // 初始化并加载全屏视频广告
        if (fullVideoAd == null) {
            // Full-video listeners only track rewardAndFullVideoShow and lastTime; failures are
            // only logged.
            fullVideoAd = new HNAd(activity
                    , new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                    // 标记下广告已经显示过渡时间不显示。
                    rewardAndFullVideoShow = true;

                    // 播放广告后需要以播放广告的时间记录作为广告播放时间间隔依据
                    lastTime = System.currentTimeMillis();
                }

                @Override
                public void onAdFailed(HNAdError nHNAdError) {
                    Log.i(TAG, "fullVideo onAdFailed: " + nHNAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    // 广告被卸载后修改可展示标记
                    rewardAndFullVideoShow = false;
                    //重新加载广告
                    if (fullVideoAd != null)
                        fullVideoAd.loadAd("1000007636");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, HNAdType.FULLVIDEO);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadFullVideoAd();
                }
            }, 2000);
        }

        // 初始化并加载全屏视频广告
        if (fullVideoAd_2 == null) {
            fullVideoAd_2 = new HNAd(activity
                    , new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                    // 标记下广告已经显示过渡时间不显示。
                    rewardAndFullVideoShow = true;

                    // 播放广告后需要以播放广告的时间记录作为广告播放时间间隔依据
                    lastTime = System.currentTimeMillis();
                }

                @Override
                public void onAdFailed(HNAdError nHNAdError) {
                    Log.i(TAG, "fullVideo onAdFailed: " + nHNAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    // 广告被卸载后修改可展示标记
                    rewardAndFullVideoShow = false;
                    //重新加载广告
                    if (fullVideoAd_2 != null)
                        fullVideoAd_2.loadAd("1000007645");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, HNAdType.FULLVIDEO);
            // The second full-video slot waits 5000 ms before its first load.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadFullVideoAd_2();
                }
            }, 5000);
        }

        //初始化信息流
        if (feedAd == null) {
            // The feed is loaded and shown at once by loadFeedAd, then hidden by onAdReady until
            // showNative requests it.
            feedAd = new HNAd(activity
                    , new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError nHNAdError) {
                    Log.i(TAG, "feed onAdFailed: " + nHNAdError.toString());
                    // Failures are passed on only while a show was requested, so background load
                    // failures stay silent.
                    if (nativeAdCallBack != null && mFeedIsShow) {
                        nativeAdCallBack.showAdFail();
                    }
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");

                    // Keeps a freshly ready feed hidden when no show was requested.
                    if (!mFeedIsShow) {
                        setFeedShow(mFeedIsShow);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    // Dismissal clears the flag only; the feed is not reloaded here.
                    mFeedIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
            // 加载并显示 Feed 广告数据
            loadFeedAd();
        }

        //初始化信息流2（侧边栏）
        if (feedAd_2 == null) {
            feedAd_2 = new HNAd(activity
                    , new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed2 onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError nHNAdError) {
                    Log.i(TAG, "feed2 onAdFailed: " + nHNAdError.toString());
                    // Same rule as the first feed, using nativeAdCallBack2 and mFeedIsShow2.
                    if (nativeAdCallBack2 != null && mFeedIsShow2) {
                        nativeAdCallBack2.showAdFail();
                    }
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed2 onAdReady");
                    // Re-applies the hidden state when the second feed becomes ready without a
                    // show request.
                    if (!mFeedIsShow2) {
                        setFeedShow2(mFeedIsShow2);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed2 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed2 onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed2 onAdReward");
                }
            }, HNAdType.FEED);
            loadFeedAd2();
        }

        //初始化icon
        if (iconfeedAd == null) {
            // The icon uses the FEED type with its own slot id and is managed through
            // setInfeedShow.
            iconfeedAd = new HNAd(activity
                    , new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "icon onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError nHNAdError) {
                    Log.i(TAG, "icon onAdFailed: " + nHNAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "icon onAdReady");
                    // Keeps the icon hidden after loading until showIcon is called.
                    if (!mInfeedIsShow) {
                        setInfeedShow(mInfeedIsShow);
                    }
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "icon onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "icon onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "icon onAdReward");
                }
            }, HNAdType.FEED);
            loadInfeedAd();
        }
    }

    /**
     * Both feed objects use the same slot id; loadAd and showAd are issued back to back.
     */
    public static void loadFeedAd2() {
        Log.i(TAG, "加载展示feed2广告----> 1000007637");
        if (feedAd_2 != null) {
            feedAd_2.loadAd("1000007637");
            feedAd_2.showAd("1000007637");
        }
    }

    public static void loadFeedAd() {
        Log.i(TAG, "加载并展示feed广告----> 1000007637");
        if (feedAd != null) {
            feedAd.loadAd("1000007637");
            feedAd.showAd("1000007637");
        }
    }

    /**
     * 展示原生广告
     *
     * @param nativeAdCallBack
     */
    public static void showNative(AdCallBack nativeAdCallBack) {
        // The callback is stored before the feed is made visible, so a failure after this call
        // reaches it.
        AdManager.nativeAdCallBack = nativeAdCallBack;
        setFeedShow(true);
    }

    /**
     * 展示原生广告侧边栏
     *
     * @param nativeAdCallBack
     */
    public static void showNative2(AdCallBack nativeAdCallBack) {
        AdManager.nativeAdCallBack2 = nativeAdCallBack;
        setFeedShow2(true);
    }

    /**
     * Stores the flag even when feedAd_2 is null, so onAdReady and onAdFailed still see the
     * request later.
     */
    public static void setFeedShow2(boolean in) {
        mFeedIsShow2 = in;
        if (feedAd_2 != null) {
            Log.i(TAG, "设置feed2广告Visibility：" + in);
            feedAd_2.setVisibility(in);
        }
    }

    /**
     * Same as setFeedShow2 for the first feed; the flag is written before the null check.
     */
    public static void setFeedShow(boolean in) {
        mFeedIsShow = in;
        if (feedAd != null) {
            Log.i(TAG, "设置feed广告Visibility：" + in);
            feedAd.setVisibility(in);
        }
    }

    /**
     * 隐藏原生广告
     *
     * @param showSide 0 隐藏全部原生广告
     *                 1 隐藏原生广告
     *                 2 隐藏侧边栏原生广告
     */
    public static void hideNative(int showSide) {
        // Values other than 0, 1 and 2 change nothing.
        if (showSide == 0) {
            setFeedShow(false);
            setFeedShow2(false);
        }
        else if (showSide == 1)
            setFeedShow(false);
        else if (showSide == 2)
            setFeedShow2(false);
    }

    /**
     * Loads the first full-video slot; called 2000 ms after initAd creates it.
     */
    public static void loadFullVideoAd() {
        if (fullVideoAd != null) {
            Log.i(TAG, "加载全屏视频广告----> 1000007636");
            fullVideoAd.loadAd("1000007636");
        }
    }

    public static void loadFullVideoAd_2() {
        if (fullVideoAd_2 != null) {
            Log.i(TAG, "加载全屏视频广告----> 1000007645");
            fullVideoAd_2.loadAd("1000007645");
        }
    }

    /**
     * 展示视频广告
     */
    public static void showFullVideoAd2() {
        // Returns while a reward or full video is on screen, without touching the throttle time.
        if (rewardAndFullVideoShow) {
            return;
        }

        //3秒内防止多次展示全屏
        long currentTimeMillis = System.currentTimeMillis();
        // Example: with mFullVideoTime 10000 and now 12500 the gap is 2500, not above 3000, so the
        // call returns; at 13001 it passes. The 0 test admits the very first call.
        boolean canShowFullVideoAd = currentTimeMillis - mFullVideoTime > 3000 || 0 == mFullVideoTime;
        if (!canShowFullVideoAd) {
            return;
        }
        // Recorded before the readiness check, so a not-ready attempt also starts the 3-second
        // window.
        mFullVideoTime = currentTimeMillis;
        if (fullVideoAd != null) {
            if (fullVideoAd.isReady()) {
                Log.i(TAG, "展示全屏视频广告...");
                fullVideoAd.showAd("1000007636");
            } else {
                Log.i(TAG, "full video ad is not ready");
                // When not ready it only starts a load; nothing is shown until a later call.
                fullVideoAd.loadAd("1000007636");
            }
        }
    }

    /**
     * 展示视频广告
     */
    public static void showFullVideoAd() {
        // Same flow as showFullVideoAd2 but on fullVideoAd_2 and its own slot id, sharing the same
        // throttle time.
        if (rewardAndFullVideoShow) {
            return;
        }

        //3秒内防止多次展示全屏
        long currentTimeMillis = System.currentTimeMillis();
        boolean canShowFullVideoAd = currentTimeMillis - mFullVideoTime > 3000 || 0 == mFullVideoTime;
        if (!canShowFullVideoAd) {
            return;
        }
        mFullVideoTime = currentTimeMillis;
        if (fullVideoAd_2 != null) {
            if (fullVideoAd_2.isReady()) {
                Log.i(TAG, "展示全屏视频广告...");
                fullVideoAd_2.showAd("1000007645");
            } else {
                Log.i(TAG, "full video ad is not ready");
                fullVideoAd_2.loadAd("1000007645");
            }
        }
    }

    /**
     * Loads the first reward slot with its fixed id; initAd calls it 2000 ms after creating the
     * object.
     */
    public static void loadRewardVideoAd() {
        if (rewardVideoAd != null) {
            Log.i(TAG, "加载激励视频广告----> 1000007641");
            rewardVideoAd.loadAd("1000007641");
        }
    }

    /**
     * 展示rewardVideoId激励视频广告
     *
     * @param rewardCallback
     */
    public static void showRewardVideoAd(String rewardVideoId, RewardCallback rewardCallback) {
        // Stored before the throttle check, so a call rejected within 3 seconds still replaces the
        // earlier callback and gets no answer itself.
        mRewardCallback = rewardCallback;
        //3秒内防止多次展示激励视频
        long currentTimeMillis = System.currentTimeMillis();
        // Example: last attempt at 50000, now 52000, gap 2000, so it returns; from 53001 on it
        // proceeds.
        boolean canShowRewardVideoAd = currentTimeMillis - mRewardVideoTime > 3000 || 0 == mRewardVideoTime;
        if (!canShowRewardVideoAd) {
            return;
        }
        mRewardVideoTime = currentTimeMillis;
        if (rewardVideoAd != null) {
            if (rewardVideoAd.isReady()) {
                Log.i(TAG, "展示激励视频广告...");
                // Cleared before showing so only an onAdReward from this showing can mark success.
                canReward = false;
                rewardVideoAd.showAd(rewardVideoId);
            } else {
                Log.i(TAG, "reward video ad is not ready");
                // A not-ready ad answers onFail at once, drops the callback and starts loading the
                // id that was passed in.
                if (mRewardCallback != null)
                    mRewardCallback.onFail();
                mRewardCallback = null;
                rewardVideoAd.loadAd(rewardVideoId);
            }
        } else {
            // With no ad object the callback gets onFail but stays stored.
            if (mRewardCallback != null)
                mRewardCallback.onFail();
        }
    }

    /**
     * Same flow as showRewardVideoAd on the second reward slot, with its own callback, throttle
     * time and canReward2.
     */
    public static void showRewardVideoAd2(String rewardVideoId, RewardCallback rewardCallback) {
        mRewardCallback2 = rewardCallback;
        //3秒内防止多次展示激励视频
        long currentTimeMillis = System.currentTimeMillis();
        boolean canShowRewardVideoAd = currentTimeMillis - mRewardVideoTime2 > 3000 || 0 == mRewardVideoTime2;
        if (!canShowRewardVideoAd) {
            return;
        }
        mRewardVideoTime2 = currentTimeMillis;
        if (rewardVideoAd_2 != null) {
            if (rewardVideoAd_2.isReady()) {
                Log.i(TAG, "展示激励视频2广告...");
                canReward2 = false;
                rewardVideoAd_2.showAd(rewardVideoId);
            } else {
                Log.i(TAG, "reward video2 ad is not ready");
                 if (mRewardCallback2 != null)
                     mRewardCallback2.onFail();
                mRewardCallback2 = null;
                rewardVideoAd_2.loadAd(rewardVideoId);
            }
        } else {
            if (mRewardCallback2 != null)
                mRewardCallback2.onFail();
        }
    }

    /**
     * Loads the second reward slot; also used as its first load from initAd.
     */
    public static void loadRewardVideoAd2() {
        if (rewardVideoAd_2 != null) {
            Log.i(TAG, "加载激励视频广告----> 1000007646");
            rewardVideoAd_2.loadAd("1000007646");
        }
    }

    public static void autoShowInterstitialAd() {
        // Read on each call, so a changed AD_3 value takes effect the next time this is scheduled.
        eventSwitchTime = CustomEvents.getEventSwitch("AD_3");
        // AD_3 is taken as seconds. For example, 20 posts the runnable after 20000 ms. The same
        // Runnable instance is posted each time so that stopAutoInterstitialAd can remove it, and
        // calling this twice queues it twice.
        mHandler.postDelayed(autoInterstitialRunnable, eventSwitchTime * 1000);
    }

    public static void stopAutoInterstitialAd() {
        // Removes every pending post of the shared runnable, including duplicates queued by
        // repeated calls.
        mHandler.removeCallbacks(autoInterstitialRunnable);
    }


    /**
     * @return 供外层调用 canShowInster2="1000007643" 使用。
     */
    public static boolean canShowInster2() {
        // AD_5 is taken as the cooldown in seconds. Example: AD_5 30, lastTime 100000 ms, now
        // 125000 ms gives 25 seconds and false; at 130000 ms it gives 30 and true. The division
        // truncates toward zero.
        int coolTime = CustomEvents.getEventSwitch("AD_5");
        int currentTime = (int) ((System.currentTimeMillis() - AdManager.getLastTime()) / 1000);

        Log.i(TAG, "--CustomEvents AD_4 >> 展示插屏冷时间默认30s coolTime：" + coolTime
                + " 当前冷却时间: " + currentTime);

        return currentTime >= coolTime;
    }

    /**
     * @param interstitialId 插屏广告位id
     */
    public static void showInterstitialAd(String interstitialId) {
        // The cooldown only applies to this one slot id; other ids skip it and go straight to the
        // checks below.
        if (!canShowInster2() && interstitialId.equals("1000007643")) {
            Log.i(TAG, "--CustomEvents >> 插屏2或3时间未冷却。。。");
            return;
        }

        //激励视频或全屏视频展示时不再展示插屏
        if (rewardAndFullVideoShow) {
            return;
        }

        // 当前有插屏广告在展示时不再展示
        if (isInterstitialAdShow)
            return;

        if (interstitialAd != null) {
            Log.i(TAG, "加载并展示插屏---->");
            // Shown without a load call here; readiness is left to the SDK object.
            interstitialAd.showAd(interstitialId);
        }
    }

    private static void autoShowBanner() {

        // Hops to the UI thread and then posts to mHandler, so the banner is requested 30 seconds
        // later.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setBannerShow(true);
                    }
                }, 30000);

            }
        });
    }

    public static void hideBanner() {
        // Hides both banners, while showBanner only shows the first one.
        setBannerShow(false);
        hideBanner2();
    }

    /**
     * Goes through setBannerShow, so a repeat while already shown is ignored.
     */
    public static void showBanner() {
        setBannerShow(true);
    }

    public static void hideBanner2() {
        setBannerShow2(false);
    }

    public static void showBanner2() {
        setBannerShow2(true);
    }

    /**
     * 加载并显示 Banner 广告数据
     */
    private static void loadBanner() {
        if (bannerAd != null) {
            Log.i(TAG, "加载并banner----> 1000007638");
            // Uses showAd only, with the same slot id as the second banner; onAdReady then hides
            // it until a show is requested.
            bannerAd.showAd("1000007638");
        }
    }

    private static void loadBanner2() {
        if (bannerAd2 != null) {
            Log.i(TAG, "加载并banner2----> 1000007638");
            bannerAd2.showAd("1000007638");
        }
    }

    /**
     * 设置 isShow 是否显示 banner 广告
     *
     * @param isShow 布尔值。
     */
    public static void setBannerShow(boolean isShow) {
        // A repeated show while the banner already shows is skipped; a hide always goes through.
        if (isShow && mBannerIsShow) return;
        // Written before the null check, so the request is kept for onAdReady even before the
        // banner exists.
        mBannerIsShow = isShow;
        if (bannerAd != null) {
            Log.i(TAG, "设置banner广告Visibility：" + isShow);
            bannerAd.setVisibility(isShow);
        }
    }

    public static void setBannerShow2(boolean isShow) {
        // No repeat guard: each call stores the flag and sets visibility again.
        mBannerIsShow2 = isShow;
        if (bannerAd2 != null) {
            Log.i(TAG, "设置banner2广告Visibility：" + isShow);
            bannerAd2.setVisibility(isShow);
        }
    }

    //获取最后一次广告展示的时间
    public static long getLastTime() {
        // Used by canShowInster2 to compute seconds since the last interstitial, reward or full
        // video appeared.
        return lastTime;
    }

    public static void showIcon() {
        setInfeedShow(true);
    }

    public static void loadInfeedAd() {

        if (iconfeedAd != null) {
            Log.i(TAG, "加载并展示贴片----> 1000006274");
            // Loads and shows the icon slot immediately; visibility is then governed by
            // setInfeedShow.
            iconfeedAd.loadAd("1000006274");
            iconfeedAd.showAd("1000006274");
        }
    }

    /**
     * 设置 isShow 是否显示 infeed 广告
     *
     * @param isShow 布尔值。
     */
    public static void setInfeedShow(boolean isShow) {
        // The flag is saved even when iconfeedAd is null, for onAdReady to apply later.
        mInfeedIsShow = isShow;
        if (iconfeedAd != null) {
            Log.i(TAG, "设置infeedicon广告Visibility：" + isShow);
            iconfeedAd.setVisibility(isShow);
        }
    }

    public static void hideIcon() {
        setInfeedShow(false);
    }

    /**
     * 登录sdk
     *
     * @param activity
     */
    public static void login(Activity activity) {
        // Login results are only logged; nothing else in this class waits for them.
        HNCUnionSDK.login(activity, new IHNELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");
            }

            @Override
            public void onFailure(String s) {
                Log.i(TAG, "login onFailure errMsg=" + s);
            }
        });
    }

    /**
     * 是否显示广告，由数据中心 AD_8 控制
     *
     * @return true 展示广告
     */
    public static boolean isShowAd() {
        // Any non-zero AD_8 value enables ads; only 0 turns them off.
        int showAd = CustomEvents.getEventSwitch("AD_8");
        Log.i(TAG, "--CustomEvents AD_8: " + showAd + " AD_8值为0时，除激励视频以外所有广告关");
        return showAd != 0;
    }

    private static boolean isPause = false;

    /**
     * 生命周期函数暂停游戏
     */
    public static void onPause() {
    }

    /**
     * 生命周期函数恢复游戏
     */
    public static void onResume() {
    }

    /**
     * 点击退出应用处理，按 AD_7 配置在退出前展示激励视频。
     *
     * @param activity
     */
    public static void exitGame(final Activity activity) {
        Log.i(TAG, "--CustomEvents exitGame");
        // Runs the SDK quit dialog on the UI thread so exitGame can be called from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HNCUnionSDK.quit(activity, new IHNQuitResultListener() {
                    @Override
                    public void onQuit() {
                        // With ads off the process is ended right away: the activity finishes, the
                        // process is killed and the VM exits.
                        if (!AdManager.isShowAd()) {
                            activity.finish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        } else {
                            Log.i(TAG, "--CustomEvents exitGame AD_7退出游戏展示激励视频");
                            // AD_7 is used as a percentage chance. Math.random() * 100 lies in [0,
                            // 100); with AD_7 30 the video shows when the draw is at most 30,
                            // roughly 30 of 100 quits. A value of 0 or less never shows it, and
                            // 100 or more always does.
                            int coolTime = CustomEvents.getEventSwitch("AD_7");

                            Log.i(TAG, "--CustomEvents AD_7: " + coolTime + " AD_7值为0时，直接退出游戏");
                            double random = Math.random() * 100;
                            Log.i(TAG, "--CustomEvents AD_7: " + coolTime + " 随机值：" + random);
                            if (coolTime > 0 && random <= coolTime) {
                                Log.i(TAG, "--CustomEvents 随机值 <= AD_7 展示退出游戏激励视频");
                                // Both callbacks end the process, so the app exits whether the
                                // video closes or fails, including the not-ready case that answers
                                // onFail at once.
                                showRewardVideoAd2("1000007646", new RewardCallback() {
                                    @Override
                                    public void onClose(boolean success) {
                                        activity.finish();
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                        System.exit(0);
                                        Log.i(TAG, "--CustomEvents onClose 展示退出游戏激励视频");
                                    }

                                    @Override
                                    public void onFail() {
                                        activity.finish();
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                        System.exit(0);
                                        Log.i(TAG, "--CustomEvents 随onFail机值 展示退出游戏激励视频");
                                    }
                                });
                            } else {
                                // Losing the draw, or AD_7 not above 0, exits without an ad.
                                activity.finish();
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                            }
                        }
                    }

                    // Cancelling the quit dialog does nothing, so the game keeps running.
                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

}
