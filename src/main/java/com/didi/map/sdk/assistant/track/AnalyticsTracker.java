/*
 * Singleton that forwards analytics events to a Tracker implementation found through the service
 * loader. If no provider is registered, tracker stays null and events are dropped.
 */
package com.didi.map.sdk.assistant.track;

import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.Iterator;

public class AnalyticsTracker {
    private Tracker tracker;

    private AnalyticsTracker() {
        Iterator<Tracker> iterator = ServiceLoader.load(Tracker.class).iterator();

        // the last loaded implementation wins
        while (iterator.hasNext()) {
            tracker = iterator.next();
        }
    }

    /**
     * The holder class is initialized only on the first call, so service loading runs lazily and
     * once, and JVM class initialization makes it thread-safe.
     */
    public static AnalyticsTracker getInstance() {
        return Holder.getInstance();
    }

    public void track(String event, String info) {
        if (tracker != null) {
            tracker.track(event, info);
        }
    }

    private static final class Holder {
        private static AnalyticsTracker INSTANCE = new AnalyticsTracker();

        public static AnalyticsTracker getInstance() {
            return INSTANCE;
        }
    }
}
