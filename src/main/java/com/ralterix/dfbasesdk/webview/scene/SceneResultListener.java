/*
 * Callback that receives each JsResult a scene dispatches.
 */
package com.ralterix.dfbasesdk.webview.scene;

import com.ralterix.dfbasesdk.webview.JsResult;

public interface SceneResultListener {

    void onResult(JsResult result);

}
