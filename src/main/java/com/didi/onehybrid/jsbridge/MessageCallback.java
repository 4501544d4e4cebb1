/*
 * Returns native results by wrapping them with a string callback id in a CallbackMessage and
 * posting it through the bridge. It then records the message's text form against the function
 * name.
 */
package com.didi.onehybrid.jsbridge;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

public class MessageCallback implements Callback {

	private String callbackId;
	private WebViewBridge bridge;
	private FusionRuntimeInfo runtimeInfo;
	private String functionName;

	public MessageCallback(WebViewBridge bridge, String callbackId, String functionName) {
		this.callbackId = callbackId;
		this.bridge = bridge;
		this.functionName = functionName;
		// The runtime info reference is read from the bridge once, here, and reused for every
		// invoke.
		runtimeInfo = bridge.getRuntimeInfo();
	}

	@Override
	public void invoke(Object... args) {
		CallbackMessage message = new CallbackMessage();
		message.setCallbackId(callbackId);
		message.setArgs(args);
		bridge.postCallbackMessage(message);
		runtimeInfo.recordCallback(functionName, message.toString());
	}
}
