/*
 * Holds the ad slot identifiers and the UMENG_APPKEY as compile-time string constants, grouped by
 * ad format: splash, interstitial, banner, full-screen video, rewarded video and native feed.
 * GameSplashActivity passes AD_SPLASH_ID to the splash manager. Because static final strings are
 * inlined into the classes that use them, changing a value means recompiling those classes too.
 */
package com.evvario.ad.sdk;

public class AdConstant {

    //--------------- Ads ---------------

    public static final  String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
    public static final  String AD_SPLASH_ID = "YOUR_SPLASH_AD_ID";   // 开屏广告位ID
    public static final  String AD_INTERSTITIAL_ID_1 = "YOUR_INTERSTITIAL_AD_ID_1";   // 插屏广告位ID_1
    public static final  String AD_INTERSTITIAL_ID_2 = "YOUR_INTERSTITIAL_AD_ID_2";   // 插屏广告位ID_2
    /**
     * Third interstitial slot, with no label comment unlike the two above it.
     */
    public static final  String AD_INTERSTITIAL_ID_3 = "YOUR_INTERSTITIAL_AD_ID_3";
    public static final  String AD_BANNER_ID_1 = "YOUR_BANNER_AD_ID";   // 横幅广告位ID_1
    public static final  String AD_BANNER_ID_2 = "YOUR_BANNER_AD_ID";   // 横幅广告位ID_2
    /**
     * Full-screen video slots come next, then the rewarded video slots.
     */
    public static final  String AD_FULLVIDEO_ID = "YOUR_FULLVIDEO_AD_ID";
    public static final  String AD_FULLVIDEO_ID_2 = "YOUR_FULLVIDEO_AD_ID_2";
    public static final  String AD_REWARDVIDEO_1 = "YOUR_REWARDVIDEO_AD_ID_1";
    public static final  String AD_REWARDVIDEO_2 = "YOUR_REWARDVIDEO_AD_ID_2";

    public static final  String AD_FEED_ID_1 = "YOUR_FEED_AD_ID";   // 原生广告位ID
    public static final  String AD_FEED_ID_2 = "YOUR_FEED_AD_ID";
    public static final  String AD_ICON_FEED_ID = "YOUR_ICON_FEED_AD_ID";    // 原生广告位ID（icon）

}
