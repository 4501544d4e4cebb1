/*
 * Provider interface that AnalyticsTracker looks up through ServiceLoader to receive analytics
 * events.
 */
package com.didi.map.sdk.assistant.track;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider
public interface Tracker {
    void track(String event, String info);
}
