/*
 * Singleton that stamps each event with the session id from init and hands it to HttpTracker.
 */
package com.didi.greatwall.frame.report;

import com.didi.greatwall.frame.http.HttpTracker;
import com.didi.greatwall.frame.runtime.ComponentSession;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the running session's events to the tracking endpoint.
 */
public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();
    private String sessionId;

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void init(String id, ComponentSession session) {
        this.sessionId = id;
    }

    public void report(String key, Map<String, String> params) {
        // Copies params so the caller's map is untouched; cmd, key and sessionId then overwrite
        // any same-named entries.
        Map<String, Object> event = new HashMap<>(params);
        event.put("cmd", "REPORT");
        event.put("key", key);
        // Before init runs this is null, and events are still sent with it.
        event.put("sessionId", sessionId);
        HttpTracker.track(event);
    }
}
