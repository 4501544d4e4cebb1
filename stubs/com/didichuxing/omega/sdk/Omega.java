// Stand-in for the Omega analytics SDK (outside code, not served by a registry): each tracked event is logged with
// android.util.Log, tag "Omega", message "<eventId> <attrs map>".
package com.didichuxing.omega.sdk;

import android.util.Log;

import com.didichuxing.omega.sdk.common.record.Event;

public final class Omega {
    private Omega() {
    }

    public static Event newEvent(String eventId) {
        return new Event(eventId);
    }

    public static void trackEvent(Event event) {
        Log.i("Omega", event.getEventId() + " " + event.getAttrs());
    }
}
