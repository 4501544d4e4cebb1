/*
 * Builds error JSON of the form {component, code, message}; parseError uses code 4 and
 * defaultError code 2.
 */
package com.didi.greatwall.frame.runtime;

import org.json.JSONException;
import org.json.JSONObject;

class ErrorResults {
    static final int CODE_PARSE_ERROR = 4;
    static final int CODE_DEFAULT_ERROR = 2;

    static JSONObject parseError(String componentName) {
        return error(componentName, CODE_PARSE_ERROR, "result parse error");
    }

    static JSONObject defaultError(String componentName) {
        return error(componentName, CODE_DEFAULT_ERROR, "component failed");
    }

    static JSONObject error(String componentName, int code, String message) {
        JSONObject error = new JSONObject();
        try {
            error.put("component", componentName).put("code", code).put("message", message);
        } catch (JSONException ignored) {
        }
        return error;
    }
}
