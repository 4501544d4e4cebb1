/*
 * One-method callback; ProcedureDispatcher passes code 0 with JSON, or code 4 with null.
 */
package com.didi.greatwall.api;

import org.json.JSONObject;

/**
 * Final result of a verification flow: code 0 is success, other codes are failures.
 */
public interface ResultCallback {
    void onResult(int code, JSONObject result);
}
