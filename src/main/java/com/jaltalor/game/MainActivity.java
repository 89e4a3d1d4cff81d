/*
 * Starts the ad layer when the activity is created, passes pause and resume on to AdInterface, and
 * hands the back key to AdManager.exitGame.
 */
package com.jaltalor.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.evvario.ad.AdInterface;
import com.evvario.ad.sdk.AdManager;

/**
 * 游戏主界面（启动页）：初始化广告层并转发生命周期
 */
public class MainActivity extends Activity {
    public static MainActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before AdInterface.init runs, so the static already holds this instance while init
        // runs.
        mActivity = this;
        AdInterface.init(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdInterface.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdInterface.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AdManager.exitGame(this);
            // Returns true without calling super, so the default back handling, which would finish
            // the activity, never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
