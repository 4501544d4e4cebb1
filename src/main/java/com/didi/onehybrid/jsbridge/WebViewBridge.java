/*
 * executeJavascript posts work to a main-looper handler, since WebView methods must run on the UI
 * thread; doExecuteJavascript runs the script through loadUrl.
 */
package com.didi.onehybrid.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

/**
 * Carries scripts from native code into one WebView, always on the main thread.
 */
public class WebViewBridge {

	private final WebView webView;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final FusionRuntimeInfo runtimeInfo = new FusionRuntimeInfo();

	public WebViewBridge(WebView webView) {
		this.webView = webView;
	}

	public FusionRuntimeInfo getRuntimeInfo() {
		return runtimeInfo;
	}

	public void executeJavascript(String script) {
		// Posting even from the main thread delays the script until the current message finishes.
		mainHandler.post(new EvaluateJsTask(this, script));
	}

	void doExecuteJavascript(String script) {
		webView.loadUrl(script);
	}

	// calls DidiJSBridge.callback(id, 0, ...args) as JsEvaluateCallback does, with the id quoted
	public void postCallbackMessage(CallbackMessage message) {
		// JSONObject.quote turns the id into a JS string literal, so abc becomes "abc"; args are
		// spread with ..., so getArgsArray must render as an array literal.
		executeJavascript("javascript:DidiJSBridge.callback(" + JSONObject.quote(message.getCallbackId())
				+ ", 0, ..." + message.getArgsArray() + ");");
	}
}
