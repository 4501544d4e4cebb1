/*
 * Base scene holding one optional result listener; dispatch hands a JsResult to it, and results
 * are dropped while none is set.
 */
package com.ralterix.dfbasesdk.webview.scene;

import com.ralterix.dfbasesdk.webview.JsResult;

public abstract class AbstractScene implements Scene {

    private SceneResultListener listener;

    public void setListener(SceneResultListener listener) {
        this.listener = listener;
    }

    public final void dispatch(JsResult result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
