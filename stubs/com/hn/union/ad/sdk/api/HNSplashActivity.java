// Stand-in for the ad SDK (com.hn.union), which no registry serves: the activity a splash ad runs in.
package com.hn.union.ad.sdk.api;

import android.app.Activity;

public class HNSplashActivity extends Activity {
}
