/*
 * Checks AppUtils' rounding from dp to pixels and its JSON parsing into a class whose camelCase
 * fields take snake_case keys.
 */
package com.jaltalor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    /**
     * Target for parseJson; event_id and event_value are expected to fill eventId and eventValue.
     */
    static class Event {
        String eventId;
        int eventValue;
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void dpToPxRoundsToTheNearestPixel() {
        Context context = RuntimeEnvironment.getApplication();
        // xxhdpi means a density of 3: 10.5 dp is 31.5 px, which rounds to 32, and 10.4 dp is 31.2
        // px, which rounds to 31.
        assertEquals(32, AppUtils.dpToPx(context, 10.5f));
        assertEquals(31, AppUtils.dpToPx(context, 10.4f));
    }

    @Test
    public void parseJsonFillsCamelCaseFieldsFromSnakeCase() {
        Event event = (Event) AppUtils.parseJson("{\"event_id\":\"AD_0\",\"event_value\":30}", Event.class);
        assertEquals("AD_0", event.eventId);
        assertEquals(30, event.eventValue);
        // An empty string is expected to give null, not an empty object.
        assertNull(AppUtils.parseJson("", Event.class));
    }
}
