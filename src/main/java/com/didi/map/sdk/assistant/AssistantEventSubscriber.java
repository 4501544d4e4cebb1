/*
 * EventBus subscriber: its @Subscribe methods receive ExecuteEvent and NeedRestartEvent once it is
 * registered on a bus.
 */
package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.page.ActionResultCallback;
import com.didi.map.sdk.assistant.event.ExecuteEvent;
import com.didi.map.sdk.assistant.event.NeedRestartEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * Listens for the assistant's events (listed in EventBusIndex): hands each finished action's
 * result to the callback and remembers a restart request.
 */
public class AssistantEventSubscriber {

    private final ActionResultCallback callback;
    private boolean needRestart;

    public AssistantEventSubscriber(ActionResultCallback callback) {
        this.callback = callback;
    }

    @Subscribe
    public void actionExecuteResult(ExecuteEvent event) {
        // Events in any other state are dropped, and only finished ones reach the callback.
        if (event.state == ExecuteEvent.STATE_FINISHED) {
            callback.onResult(event.result);
        }
    }

    @Subscribe
    public void needRestart(NeedRestartEvent event) {
        // The flag is never cleared, so once a restart event arrives isNeedRestart stays true for
        // this subscriber.
        needRestart = true;
    }

    public boolean isNeedRestart() {
        return needRestart;
    }
}
