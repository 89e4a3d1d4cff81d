// Stand-in for the remote-config SDK (com.hn.union), which no registry serves: the answer to a config fetch.
package com.hn.union.ad.sdk.platform;

public interface IHNCustomListener {
    void onSuccess(String data);

    void onFail(String reason);
}
