/*
 * Forwards an event with its info string as a single attribute, skipping events that EventFilter
 * rejects.
 */
package com.didi.map.sdk.assistant.track;

import com.didi.map.sdk.assistant.constants.EventFilter;
import com.didi.sdk.business.api.OmegaServiceProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * The Tracker registered in META-INF/services: reports the events EventFilter lets through to Omega.
 */
public class OmegaTracker implements Tracker {

    @Override
    public void track(String event, String info) {
        if (EventFilter.isTrackedEvent(event)) {
            Map<String, Object> attrs = new HashMap<>();
            // A new map on each call keeps attributes from leaking between events; a null info is
            // stored as a null value.
            attrs.put("info", info);
            OmegaServiceProvider.getInstance().trackEvent(event, attrs);
        }
    }
}
