/*
 * Checks how CustomEvents reads a {"customEvents":[...]} config and what getEventSwitch returns
 * for each id. No Robolectric runner is used. Each test opens with a valid config, which replaces
 * the whole previous one, so what another test left in the static state does not carry over.
 */
package com.evvario.ad.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CustomEventsTest {
    /**
     * switchAndValue is pasted raw after eventId and must start with a comma; item("AD_0",
     * ",\"eventValue\":\"30\"") gives {"eventId":"AD_0","eventValue":"30"}.
     */
    private static String item(String id, String switchAndValue) {
        return "{\"eventId\":\"" + id + "\"" + switchAndValue + "}";
    }

    @Test
    public void firstMatchWinsAndDottedValuesArePercentages() {
        CustomEvents.initCustomEvents("{\"customEvents\":[" + item("AD_0", ",\"eventSwitch\":true,\"eventValue\":\"30\"") + ","
                + item("AD_0", ",\"eventSwitch\":true,\"eventValue\":\"70\"") + ","
                + item("AD_1", ",\"eventSwitch\":true,\"eventValue\":\"0.5\"") + "]}");
        // Of the two AD_0 items only the first, 30, counts; AD_1's "0.5" reads as 50.
        assertEquals(30, CustomEvents.getEventSwitch("AD_0"));
        assertEquals(50, CustomEvents.getEventSwitch("AD_1"));
    }

    @Test
    public void switchedOffEmptyBadOrAbsentValuesGiveTheDefaults() {
        CustomEvents.initCustomEvents("{\"customEvents\":[" + item("AD_0", ",\"eventValue\":\"30\"") + ","
                + item("AD_2", ",\"eventSwitch\":false,\"eventValue\":\"30\"") + ","
                + item("AD_4", ",\"eventSwitch\":true,\"eventValue\":\"\"") + ","
                + item("AD_5", ",\"eventSwitch\":true,\"eventValue\":\"many\"") + "]}");
        // No eventSwitch or a false one gives 50 for AD_0 and AD_2; an empty value gives AD_4's
        // 10, a non-number AD_5's 5; absent ids give AD_7 5 and AD_8 100.
        assertEquals(50, CustomEvents.getEventSwitch("AD_0"));
        assertEquals(50, CustomEvents.getEventSwitch("AD_2"));
        assertEquals(10, CustomEvents.getEventSwitch("AD_4"));
        assertEquals(5, CustomEvents.getEventSwitch("AD_5"));
        assertEquals(5, CustomEvents.getEventSwitch("AD_7"));
        assertEquals(100, CustomEvents.getEventSwitch("AD_8"));
    }

    @Test
    public void nullEmptyOrInvalidJsonKeepsThePreviousConfig() {
        CustomEvents.initCustomEvents("{\"customEvents\":[" + item("AD_8", ",\"eventSwitch\":true,\"eventValue\":\"0\"") + "]}");
        CustomEvents.initCustomEvents(null);
        CustomEvents.initCustomEvents("");
        CustomEvents.initCustomEvents("{not json");
        // AD_8 stays 0 through null, empty and unparsable input; only valid JSON, even {},
        // replaces the config.
        assertEquals(0, CustomEvents.getEventSwitch("AD_8"));
        CustomEvents.initCustomEvents("{}");
        assertEquals(100, CustomEvents.getEventSwitch("AD_8"));
    }
}
