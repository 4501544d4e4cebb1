/*
 * Adapts the RPC Callback interface by passing onSuccess and onFailure straight to the abstract
 * handleSuccess and handleFailure that subclasses implement.
 */
package com.sdk.poibase;

import java.io.IOException;

public abstract class BaseCallback<T> implements com.didichuxing.foundation.rpc.RpcService.Callback<T> {
    @Override
    public void onSuccess(T t) {
        handleSuccess(t);
    }

    @Override
    public void onFailure(IOException e) {
        handleFailure(e);
    }

    public abstract void handleSuccess(T t);

    public abstract void handleFailure(IOException e);
}
