/*
 * Contract through which native code hands any number of result arguments back to its caller.
 */
package com.didi.onehybrid.jsbridge;

public interface Callback {

	public void invoke(Object...args);
}
