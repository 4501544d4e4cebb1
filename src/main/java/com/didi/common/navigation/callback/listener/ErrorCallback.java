/*
 * Declares a callback that receives an error code together with a message.
 */
package com.didi.common.navigation.callback.listener;

public interface ErrorCallback {
    public void onError(int code, String msg);
}
