/*
 * Bus event pairing an action result with its execution stage, one of the STATE_ constants, 1 to
 * 3.
 */
package com.didi.map.sdk.assistant.event;

import com.didi.map.sdk.assistant.net.action.ActionResult;

public class ExecuteEvent {
    public static final int STATE_STARTED = 1;
    public static final int STATE_RUNNING = 2;
    public static final int STATE_FINISHED = 3;

    public ActionResult result;
    public int state;

    public ExecuteEvent(ActionResult result, int state) {
        this.result = result;
        this.state = state;
    }

}
