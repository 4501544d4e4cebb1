/*
 * Sends one analytics event: trackEvent creates an Omega Event under the given name, copies every
 * entry of attrs onto it, then hands the event to Omega for tracking.
 */
package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.Map;

public class OmegaServiceProvider {
    private static final OmegaServiceProvider INSTANCE = new OmegaServiceProvider();

    public static OmegaServiceProvider getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String event, Map<String, Object> attrs) {
        Event e = Omega.newEvent(event);
        e.putAllAttrs(attrs);
        Omega.trackEvent(e);
    }
}
