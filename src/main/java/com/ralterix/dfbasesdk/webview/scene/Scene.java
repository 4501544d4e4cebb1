/*
 * Strategy for page actions, where handle returns whether an action was consumed.
 */
package com.ralterix.dfbasesdk.webview.scene;

import org.json.JSONObject;

/**
 * 业务场景策略接口
 */
public interface Scene {

    boolean handle(String action, JSONObject params);

    void stop();
}
