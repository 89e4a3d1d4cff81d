// Stand-in for the ad SDK (com.hn.union), which no registry serves: the kinds of ad slot.
package com.hn.union.ad.sdk.api;

public enum HNAdType {
    BANNER, INTERSTITIAL, REWARDVIDEO, FULLVIDEO, FEED
}
