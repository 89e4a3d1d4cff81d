/*
 * Shows a splash ad over the activity_splash layout and ends the activity once the ad is dismissed
 * or fails to load. onCreate first registers a listener with the shared HNSplashMgr, then requests
 * the AD_SPLASH_ID slot. Only the failure and dismissal callbacks act; the rest just log.
 */
package com.evvario.ad.sdk;

import android.os.Bundle;
import android.util.Log;

import com.lanmedor.R;

import com.hn.union.ad.sdk.api.HNSplashActivity;
import com.hn.union.ad.sdk.api.HNSplashMgr;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

/**
 * 开屏广告页，广告关闭或加载失败后结束
 */
public class GameSplashActivity extends HNSplashActivity {
    private static final String TAG = GameSplashActivity.class.getSimpleName() + "xNative:";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Registered through createSplash before showSplash runs, keeping the listener in place
        // ahead of the show request.
        HNSplashMgr.getInstance().createSplash(new IHNAdListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "splash onAdShow");
            }

            @Override
            public void onAdFailed(HNAdError error) {
                Log.i(TAG, "splash onAdFailed: " + error.toString());
                // Failure finishes the activity, so the screen does not stay on the empty splash
                // layout.
                finish();
            }

            @Override
            public void onAdReady() {
                Log.i(TAG, "splash onAdReady");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "splash onAdClick");
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "splash onAdDismissed");
                // Dismissal also finishes the activity, and nothing here starts a following
                // screen.
                finish();
            }

            @Override
            public void onAdReward() {
                Log.i(TAG, "splash onAdReward");

            }
        });

        showSplash();
    }



    /**
     * Requests the splash slot whose id comes from AdConstant.
     */
    private void showSplash() {
        HNSplashMgr.getInstance().showSplash(AdConstant.AD_SPLASH_ID);
    }

}
