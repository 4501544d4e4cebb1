/*
 * Wraps an RPC callback so that component requests are retried through ComponentManager.retry
 * before a result reaches the delegate. A retry can come from an HTTP status mapped to RETRY, a
 * body code mapped to RETRY, or an I/O failure, and all three share the owner's retryCount. A body
 * code mapped to SUCCESS passes the parsed data to the delegate, and every other outcome goes to
 * delegate.onFailure.
 */
package com.didi.greatwall.frame.runtime;

import android.content.Context;

import com.didi.greatwall.api.ComponentListener;
import com.didi.greatwall.frame.http.BaseData;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.GreatWallResponse;

import java.io.IOException;
import java.util.Map;

class ComponentHttpCallback implements com.didichuxing.foundation.rpc.RpcService.Callback {
    final ComponentManager owner;
    final Context context;
    final Map params;
    final ComponentListener callback;
    final com.didichuxing.foundation.rpc.RpcService.Callback delegate;


    ComponentHttpCallback(ComponentManager owner, Context context, Map params, ComponentListener callback, com.didichuxing.foundation.rpc.RpcService.Callback delegate) {
        this.owner = owner;
        this.context = context;
        this.params = params;
        this.callback = callback;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(Object object) {
        // Assumes the RPC layer delivers a GreatWallResponse carrying BaseData.
        handleResponse((GreatWallResponse<BaseData>) object);
    }

    // Retries at most twice, sharing the counter kept by the owner
    public void handleResponse(GreatWallResponse<BaseData> response) {
        // The post-increment compares the old count: at 0 and 1 the retry goes ahead and the
        // counter becomes 1, then 2. At 2 the test fails, but the counter still rises to 3. The
        // status check runs before the body is read.
        if (GreatWallHttp.actionForStatus(response.getStatusCode()) == GreatWallHttp.HttpAction.RETRY && owner.retryCount++ < 2 ) {
            ComponentManager.retry(owner, context, params, callback, delegate);
        } else {
            // Any exception while reading or mapping the body, such as null data, is caught and
            // sent to delegate.onFailure with a null exception.
            try {
                BaseData data = response.getData();
                GreatWallHttp.HttpAction httpAction = GreatWallHttp.actionForCode(data.code);
                if (httpAction == GreatWallHttp.HttpAction.SUCCESS) {
                    delegate.onSuccess(data);
                } else if (httpAction == GreatWallHttp.HttpAction.RETRY && owner.retryCount++ < 2 ) {
                    ComponentManager.retry(owner, context, params, callback, delegate);
                } else {
                    // Any other action, or a RETRY code once the retry budget is spent, fails with
                    // no exception attached.
                    delegate.onFailure(null);
                }

            } catch (Exception e) {
                e.printStackTrace();
                delegate.onFailure(null);
            }
        }
    }

    @Override
    public void onFailure(IOException e) {
        // Network failures draw on the same budget, and only once it is spent does the original
        // IOException reach the delegate.
        if (owner.retryCount++ < 2 ) {
            ComponentManager.retry(owner, context, params, callback, delegate);
        } else {
            delegate.onFailure(e);
        }
    }
}
