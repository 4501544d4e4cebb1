/*
 * Checks the MapPerformanceTracker singleton. Within one round only the first pin request and the
 * first annotation update count, so the four records give exactly one "map_element_show_time"
 * event under the Omega log tag. clear starts a new round.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MapPerformanceTrackerTest {
    @Test
    public void keepsFirstValuesAndSendsOneEventUntilClear() {
        MapPerformanceTracker tracker = MapPerformanceTracker.getInstance();
        // clear comes first because the singleton may still hold records from other tests.
        tracker.clear();
        tracker.recordPinRequest(116.4, 39.9, 1000);
        tracker.recordPinRequest(0, 0, 2000);
        tracker.recordAnnotationUpdate(116.4, 39.9, 3000);
        tracker.recordAnnotationUpdate(116.4, 39.9, 4000);
        assertEquals(1, ShadowLog.getLogsForTag("Omega").size());
        String event = ShadowLog.getLogsForTag("Omega").get(0).msg;
        assertTrue(event, event.startsWith("map_element_show_time "));
        // map_create_time is -1 because no map creation was recorded in this round.
        assertTrue(event, event.contains("pin_request_time=1000") && event.contains("map_create_time=-1"));

        tracker.clear();
        // After clear, an annotation update alone at 5000 sends the second event, so no pin
        // request has to come first.
        tracker.recordAnnotationUpdate(116.4, 39.9, 5000);
        assertEquals(2, ShadowLog.getLogsForTag("Omega").size());
        assertTrue(ShadowLog.getLogsForTag("Omega").get(1).msg.contains("annotation_update_time=5000"));
    }
}
