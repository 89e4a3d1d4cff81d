/*
 * Looks up integer settings per event id from a remote JSON configuration, and falls back to
 * built-in defaults. initCustomEvents parses a JSON object and stores its customEvents array in
 * one static field that every lookup shares. Each entry in that array carries eventId, eventSwitch
 * and eventValue. getEventSwitch scans for the matching id and converts its value, and it returns
 * the default when the entry is missing, switched off or unparsable.
 */
package com.evvario.ad.sdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomEvents {
    public final static String AD_0 = "AD_0";
    public final static String AD_1 = "AD_1";
    public final static String AD_2 = "AD_2";
    public final static String AD_3 = "AD_3";
    public final static String AD_4 = "AD_4";
    public final static String AD_5 = "AD_5";
    public final static String AD_6 = "AD_6";
    public final static String AD_7 = "AD_7";
    public final static String AD_8 = "AD_8";
    public final static String AD_9 = "AD_9";
    public final static String AD_10 = "AD_10";
    public final static String AD_11 = "AD_11";
    public final static String AD_12 = "AD_12";

    public final static String  Game_1 = "Game_1";
    public final static String  Game_2 = "Game_2";
    public final static String  Game_3 = "Game_3";
    public final static String  Game_4 = "Game_4";

    /**
     * Stays null until a successful parse. Empty or malformed input keeps the previous array, but
     * valid JSON without a customEvents array resets it to null.
     */
    private static JSONArray customEvents;

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static void initCustomEvents(String customEventsData) {
        if (isEmpty(customEventsData)) {
            return;
        }

        try {
            JSONObject jsObj = new JSONObject(customEventsData);
            customEvents = jsObj.optJSONArray("customEvents");
        } catch (JSONException e) {
        }
    }

    private static boolean isJSONArrayEmpty(JSONArray jsonArray) {
        return jsonArray == null || jsonArray.length() == 0;
    }

    /**
     * 根据eventId获取eventValue
     */
    public static int getEventSwitch(String eventId) {
        //没有远程配置时使用默认值
        if (isJSONArrayEmpty(customEvents)) {
            return getDefaultValue(eventId);
        }

        JSONObject jsonObj = null;
        try {
            // Linear scan where the first matching entry wins, so later duplicates are ignored.
            // eventId must be non-null because equals is called on it.
            for (int i = 0; i < customEvents.length(); i++) {
                JSONObject item = customEvents.getJSONObject(i);
                if (item != null && eventId.equals(item.optString("eventId"))) {
                    jsonObj = item;
                    break;
                }
            }
        } catch (JSONException e) {
            return getDefaultValue(eventId);
        }

        if (jsonObj == null) {
            return getDefaultValue(eventId);
        }

        // optBoolean gives false when the key is absent, so an entry overrides the default only if
        // it sets eventSwitch to true.
        boolean eventSwitch = jsonObj.optBoolean("eventSwitch");
        if (eventSwitch == false) {
            return getDefaultValue(eventId);
        }

        String eventValue = jsonObj.optString("eventValue");
        if (isEmpty(eventValue)) {
            return getDefaultValue(eventId);
        }
        try {
            // A decimal string is read as a fraction scaled to hundredths and the cast truncates,
            // so "0.5" returns 50 and "0.25" returns 25. A plain "30" returns 30.
            if (eventValue.contains(".")) {
                float value = Float.valueOf(eventValue);
                return (int)(value * 100);
            }
            return Integer.valueOf(eventValue);
        } catch (Exception e) {
            // Any parse failure, such as NumberFormatException, falls back to the default.
            return getDefaultValue(eventId);
        }
    }

    /**
     * AD_0 and AD_2 default to 50, AD_4 to 10, and AD_5 and AD_7 to 5. Every other id, including
     * the Game_ ids and unknown ones, gets 100.
     */
    private static int getDefaultValue(String eventId) {
        if (AD_0.equals(eventId)) {
            return 50;
        } else if (AD_2.equals(eventId)) {
            return 50;
        } else if (AD_4.equals(eventId)) {
            return 10;
        } else if (AD_5.equals(eventId)) {
            return 5;
        } else if (AD_7.equals(eventId)) {
            return 5;
        }
        return 100;
    }
}
