/*
 * Tells the game a rewarded video closed, with its outcome, or failed.
 */
package com.evvario.ad.sdk;

/**
 * 激励视频回调：onClose(true) 表示看到了奖励点
 */
public interface RewardCallback {
    void onClose(boolean success);

    void onFail();
}
