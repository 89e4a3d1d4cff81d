// Stand-in for the ad SDK (com.hn.union), which no registry serves: an ad error that carries its reason.
package com.hn.union.ad.sdk.platform;

public class HNAdError {
    private final String reason;

    public HNAdError(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return reason;
    }
}
