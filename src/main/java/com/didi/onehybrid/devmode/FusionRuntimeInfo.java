/*
 * Append-only list; getCallbacks returns the live list, so callers see later entries and can
 * change it.
 */
package com.didi.onehybrid.devmode;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each native-to-JavaScript callback, as "functionName: payload", for the developer panel.
 */
public class FusionRuntimeInfo {

	private final List<String> callbacks = new ArrayList<String>();

	public void recordCallback(String functionName, String payload) {
		// A null name or payload prints as the text null through string concatenation.
		callbacks.add(functionName + ": " + payload);
	}

	public List<String> getCallbacks() {
		return callbacks;
	}
}
