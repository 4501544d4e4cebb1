/*
 * Runnable that holds a script until it is run, then passes it to the bridge's
 * doExecuteJavascript.
 */
package com.didi.onehybrid.jsbridge;

class EvaluateJsTask implements Runnable {
    final WebViewBridge bridge;
    final String script;

    EvaluateJsTask(WebViewBridge bridge, String script) {
        this.bridge = bridge;
        this.script = script;
    }

    @Override
    public void run() {
        bridge.doExecuteJavascript(script);
    }
}
