/*
 * Adapts a ResultCallback to the RPC Callback interface: a success value is cast to HttpResultBase
 * and forwarded, and failures are passed on unchanged.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.HttpResultBase;

import java.io.IOException;

class ResultCallbackWrapper implements com.didichuxing.foundation.rpc.RpcService.Callback {

    final com.sdk.poibase.model.ResultCallback callback;
    final PoiRequestManager owner;

    ResultCallbackWrapper(PoiRequestManager owner, com.sdk.poibase.model.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object t) {
        // A null result passes the cast and reaches callback.onSuccess as null.
        deliverResult((HttpResultBase) t);
    }

    public void deliverResult(HttpResultBase result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFailure(IOException e) {
        // With a null callback both outcomes are dropped silently.
        if (callback != null) {
            callback.onFailure(e);
        }
    }
}
