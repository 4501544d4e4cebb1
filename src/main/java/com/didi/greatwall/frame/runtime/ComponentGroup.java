/*
 * Holds a group's report parameters and its results in insertion order. start wraps the group and
 * the caller's callback in a GroupTask inside a ComponentResultCallback, which receives the
 * outcome. release clears the results but keeps reportParams.
 */
package com.didi.greatwall.frame.runtime;

import com.didi.greatwall.api.ResultCallback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the results of a group's components and reports them as one when the group ends.
 */
public class ComponentGroup {
    final Map<String, Object> reportParams = new HashMap<>();
    final String componentId;
    final String componentName;
    /**
     * LinkedHashMap keeps putResult's order; putting an existing key replaces the value but keeps
     * its first position.
     */
    final Map<String, Object> results = new LinkedHashMap<>();

    public ComponentGroup(String componentId, String componentName, Map<String, ?> reportParams) {
        this.componentId = componentId;
        this.componentName = componentName;
        // putAll copies the entries, so later changes to the caller's map do not reach the group;
        // a null map throws NullPointerException.
        this.reportParams.putAll(reportParams);
    }

    public void putResult(String key, Object value) {
        results.put(key, value);
    }

    /** The callback that ends the group, reports it and hands its results to {@code callback}. */
    public ResultCallback start(ResultCallback callback) {
        return new ComponentResultCallback(new GroupTask(this, callback));
    }

    void release() {
        results.clear();
    }

    static class GroupTask {
        final ComponentGroup group;
        final ResultCallback callback;

        GroupTask(ComponentGroup group, ResultCallback callback) {
            this.group = group;
            this.callback = callback;
        }
    }
}
