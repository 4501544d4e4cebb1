/*
 * Returns native results by building a script that calls the bridge object's callback function and
 * having the bridge execute it. It then records the script against the function name in the
 * runtime info taken from the bridge at construction.
 */
package com.didi.onehybrid.jsbridge;

import org.json.JSONObject;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

public class JsEvaluateCallback implements Callback {

	private final static String SCRIPT_FORMAT = "javascript:%s.callback(%d, %d %s);";
	private final String objectName;
	private final Integer callbackId;
	private WebViewBridge bridge;
	private String functionName;
	private FusionRuntimeInfo runtimeInfo;

	public JsEvaluateCallback(WebViewBridge bridge, Integer id, String functionName) {
		this.bridge = bridge;
		objectName = "DidiJSBridge"; // use default name
		callbackId = id;
		this.functionName = functionName;
		runtimeInfo = bridge.getRuntimeInfo();
	}
	@Override
	public void invoke(Object... args) {
		StringBuilder sb = new StringBuilder();
		for (Object arg : args) {
			sb.append(",");
			if (arg instanceof String) {
				// quoted and escaped as a JavaScript string literal
				sb.append(JSONObject.quote((String) arg));
			} else {
				// Non-string arguments go in as their string form, so a null argument becomes the
				// literal null.
				sb.append(String.valueOf(arg));
			}
		}
		// The second number is always 0, and each argument brings its own leading comma, so id 3
		// with args "ok", 5 gives javascript:DidiJSBridge.callback(3, 0 ,"ok",5);.
		String script = String.format(SCRIPT_FORMAT, objectName, callbackId, 0, sb.toString());
		bridge.executeJavascript(script);
		runtimeInfo.recordCallback(functionName, script);
	}

}
