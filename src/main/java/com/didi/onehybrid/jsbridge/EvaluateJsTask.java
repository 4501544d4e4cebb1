package com.didi.onehybrid.jsbridge;

/**
 * Wraps one script so doExecuteJavascript can be run later as a Runnable.
 */
class EvaluateJsTask implements Runnable {
    final WebViewBridge handler;
    final String script;

    EvaluateJsTask(WebViewBridge handler, String script) {
        this.handler = handler;
        this.script = script;
    }

    @Override
    public void run() {
        handler.doExecuteJavascript(script);
    }
}
