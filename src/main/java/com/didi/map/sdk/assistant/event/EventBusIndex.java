/*
 * Precomputed EventBus subscriber index, so the bus can find handler methods without reflecting at
 * registration. A static block records AssistantEventSubscriber's two handlers with their event
 * types. getSubscriberInfo answers lookups from that map and returns null for any other class, in
 * which case EventBus falls back to its own method search.
 */
package com.didi.map.sdk.assistant.event;

import com.didi.map.sdk.assistant.AssistantEventSubscriber;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {

    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBERS = new HashMap<>();

    static {

        // The true flag tells EventBus to check superclasses as well. The method name strings must
        // exactly match the subscriber's real method names, or registration fails to resolve them.
        putInfo(new SimpleSubscriberInfo(AssistantEventSubscriber.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("actionExecuteResult", ExecuteEvent.class),
            new SubscriberMethodInfo("needRestart", NeedRestartEvent.class),
        }));
    }

    private static void putInfo(SubscriberInfo info) {
        SUBSCRIBERS.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBERS.get(subscriberClass);
        if (info != null) {
            return info;
        }
        return null;
    }
}
