package com.didi.onehybrid.thirtytwookknisonc;

/**
 * Discards all arguments; invoking it sends nothing back to JavaScript.
 */
public class NoOpCallback implements Callback {

	@Override
	public void invoke(Object... args) {
		// nothing
	}

}
