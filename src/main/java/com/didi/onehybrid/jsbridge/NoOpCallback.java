/*
 * Callback that ignores every call and its arguments.
 */
package com.didi.onehybrid.jsbridge;

public class NoOpCallback implements Callback {

	@Override
	public void invoke(Object... args) {
		// nothing
	}

}
