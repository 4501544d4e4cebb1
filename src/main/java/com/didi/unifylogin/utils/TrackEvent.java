/*
 * Builds one analytics event from an id and its params, sent through OmegaServiceProvider.
 */
package com.didi.unifylogin.utils;

import com.didi.sdk.business.api.OmegaServiceProvider;

import java.util.HashMap;
import java.util.Map;

/** One analytics event of the login SDK, reported through the app's Omega service. */
public class TrackEvent {
    private final String eventId;
    private final Map<String, Object> params = new HashMap<>();

    public TrackEvent(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Returns this for chaining; a repeated key keeps its last value.
     */
    public TrackEvent putParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void track() {
        // Each call sends the params as they stand then, as in new TrackEvent("x").putParam("k",
        // 1).track().
        OmegaServiceProvider.getInstance().trackEvent(eventId, params);
    }
}
