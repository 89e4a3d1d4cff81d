// Stand-in for the ad SDK (com.hn.union), which no registry serves. No ad network is reached: loading
// makes an ad ready, a banner or feed stays shown until hidden, and an interstitial, reward or full
// video plays for PLAY_MS on the main looper and ends. An empty placement id fails.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNAd {
    private static final long PLAY_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IHNAdListener listener;
    private final HNAdType type;
    private boolean ready = false;
    /** The placement id of the last load. */
    private String placement;
    /** True from showAd until a played ad ends; the user sees the ad while this and visible hold. */
    private boolean shown = false;
    private boolean visible = true;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.listener = listener;
        this.type = type;
    }

    public void loadAd(String id) {
        if (id == null || id.length() == 0) {
            listener.onAdFailed(new HNAdError("no placement id"));
            return;
        }
        placement = id;
        ready = true;
        listener.onAdReady();
    }

    public void showAd(String id) {
        if (!ready) {
            loadAd(id);
            if (!ready) return;
        }
        ready = false;
        shown = true;
        listener.onAdShow();
        if (type == HNAdType.BANNER || type == HNAdType.FEED) return;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                shown = false;
                if (type == HNAdType.REWARDVIDEO) listener.onAdReward();
                listener.onAdDismissed();
            }
        }, PLAY_MS);
    }

    public boolean isReady() {
        return ready;
    }

    public void setVisibility(boolean visible) {
        this.visible = visible;
    }
}
