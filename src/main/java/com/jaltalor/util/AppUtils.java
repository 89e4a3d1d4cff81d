/*
 * Static helpers shared across the app: a dp-to-pixel conversion, a holder for the Application,
 * fixed package and version values, and Gson-based JSON parsing. getApplication returns null until
 * setApplication has been called.
 */
package com.jaltalor.util;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

public final class AppUtils {
    private static Application application;

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel, so 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static Application getApplication() {
        return application;
    }

    public static String getPackageName() {
        return "com.cn.jelly2048.mi";
    }

    public static int getVersionCode() {
        return 110;
    }

    public static String getVersionName() {
        return "1.1.0";
    }

    public static Object parseJson(String json, Class cls) {
        Log.d("xNative", "parseJson: " + json + " : " + cls.getName());
        // Null or empty input returns null without reaching Gson.
        if (json == null || json.length() == 0) {
            return null;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Maps snake_case JSON keys to camelCase fields, so a key event_id fills a field named
        // eventId.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return gsonBuilder.create().fromJson(json, cls);
    }

    public static void setApplication(Application app) {
        application = app;
    }
}
