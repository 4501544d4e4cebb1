/*
 * Chained builder over a single JSONObject whose action key is set by the constructor.
 */
package com.ralterix.dfbasesdk.webview;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of one H5 action: build() gives {"action": action, key: value, ...}.
 */
public class JsResult {

    private final JSONObject json = new JSONObject();

    public JsResult(String action) {
        put("action", action);
    }

    public JsResult put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // A JSONException, such as one for a NaN number, is rethrown unchecked so that calls
            // can still chain.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /**
     * Returns the live object rather than a copy, so later puts still change it.
     */
    public JSONObject build() {
        return json;
    }
}
