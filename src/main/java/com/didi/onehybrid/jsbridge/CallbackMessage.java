/*
 * Holds a callback id with its result arguments and turns the arguments into a JSON array for
 * posting or logging.
 */
package com.didi.onehybrid.jsbridge;

import org.json.JSONArray;

public class CallbackMessage {

	private String callbackId;
	private Object[] args;
	
	public void setCallbackId(String callbackId) {
		this.callbackId = callbackId;
	}
	
	public void setArgs(Object[] args) {
		this.args = args;
	}
	
	public String getCallbackId() {
		return callbackId;
	}
	
	/**
	 * Builds a new array on every call; null args give an empty array, and each argument is put in
	 * as it is.
	 */
	public JSONArray getArgsArray() {
		JSONArray array = new JSONArray();
		if (args != null) {
			for (Object arg : args) {
				array.put(arg);
			}
			
		}
		return array;
	}
	
	@Override
	public String toString() {
		return "CallbackId:"+callbackId+"; Data:"+getArgsArray().toString();
	}
}
