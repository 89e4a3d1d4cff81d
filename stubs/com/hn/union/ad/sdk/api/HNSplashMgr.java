// Stand-in for the ad SDK (com.hn.union), which no registry serves: a splash ad shows and is dismissed
// SHOW_MS later on the main looper; an empty placement id fails.
package com.hn.union.ad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNSplashMgr {
    private static final long SHOW_MS = 3000;
    private static final HNSplashMgr instance = new HNSplashMgr();

    private IHNAdListener listener;

    public static HNSplashMgr getInstance() {
        return instance;
    }

    public void createSplash(IHNAdListener listener) {
        this.listener = listener;
    }

    public void showSplash(String id) {
        final IHNAdListener splash = listener;
        if (id == null || id.length() == 0) {
            splash.onAdFailed(new HNAdError("no splash placement id"));
            return;
        }
        splash.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                splash.onAdDismissed();
            }
        }, SHOW_MS);
    }
}
