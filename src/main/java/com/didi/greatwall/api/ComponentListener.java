/*
 * Implementations get a JSON result on success, or an integer error type plus error JSON on
 * failure.
 */
package com.didi.greatwall.api;

import org.json.JSONObject;

/**
 * Told when a component finishes, with its result or its error.
 */
public interface ComponentListener {
    void onSuccess(JSONObject result);

    void onFailure(int errType, JSONObject err);
}
