/*
 * Finishes a component group run. It tracks the outcome together with the group's report params,
 * then answers the group task's callback and releases the group.
 */
package com.didi.greatwall.frame.runtime;

import com.didi.greatwall.api.ResultCallback;
import com.didi.greatwall.frame.http.HttpTracker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ComponentResultCallback implements ResultCallback {
    final ComponentGroup.GroupTask owner;

    ComponentResultCallback(ComponentGroup.GroupTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int code, JSONObject result) {
        // The report params are copied so that adding cmd, code and compId leaves the group's own
        // map unchanged.
        Map reportParams = new HashMap(owner.group.reportParams);
        reportParams.put("cmd", "CITGRP");
        reportParams.put("code", result == null ? null : result.opt("code"));
        reportParams.put("compId", owner.group.componentId);
        HttpTracker.track(reportParams);

        // On code 0 the incoming result is ignored, and the caller receives a new JSON object
        // built from the group's collected results. A JSONException while building it becomes a
        // parse error for the component name.
        if (code == 0) {
            try {
                JSONObject resultParams = new JSONObject();
                for (String key : owner.group.results.keySet()) {
                    resultParams.put(key, owner.group.results.get(key));
                }
                owner.callback.onResult(0, resultParams);
            } catch (JSONException e) {
                e.printStackTrace();
                owner.callback.onResult(ErrorResults.CODE_PARSE_ERROR, ErrorResults.parseError(owner.group.componentName));
            }
        } else {
            // A failure with a null result is replaced by a default error for the component name,
            // so the caller never gets null on this path.
            owner.callback.onResult(code, result == null ? ErrorResults.defaultError(owner.group.componentName) : result);
        }
        // Release runs after the callback on every path, including the parse-error one.
        owner.group.release();
    }

}
