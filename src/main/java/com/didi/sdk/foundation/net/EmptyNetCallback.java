/*
 * Its type argument makes NetClient parse answers as BaseNetResponse, and both outcomes are then
 * dropped.
 */
package com.didi.sdk.foundation.net;

/**
 * For requests whose answer nobody reads.
 */
public class EmptyNetCallback implements NetCallback<BaseNetResponse> {
    @Override
    public void onSuccess(String message, BaseNetResponse response) {
    }

    @Override
    public void onError(String errMsg, BaseNetResponse response) {
    }
}
