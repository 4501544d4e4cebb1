/*
 * NetClient parses answers into T; onError gets the failing BaseNetResponse or null.
 */
package com.didi.sdk.foundation.net;

public interface NetCallback<T> {
    void onSuccess(String message, T response);

    void onError(String errMsg, BaseNetResponse response);
}
