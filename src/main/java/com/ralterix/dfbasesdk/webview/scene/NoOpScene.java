/*
 * Fallback scene that only logs: handle reports every action as unhandled by returning false, and
 * stop does nothing else.
 */
package com.ralterix.dfbasesdk.webview.scene;

import com.ralterix.dfbasesdk.utils.LogUtils;

import org.json.JSONObject;

public class NoOpScene implements Scene {

    @Override
    public boolean handle(String action, JSONObject params) {
        LogUtils.log("do nothing...");
        return false;
    }

    @Override
    public void stop() {
        LogUtils.log("do nothing...");
    }
}
