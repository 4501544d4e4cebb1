/*
 * Classifies gateway answers and sends POST requests to the greatwall endpoints. actionForStatus
 * reads the HTTP status and actionForCode reads the business code, each mapping to SUCCESS, RETRY
 * or FAIL, and callers need both to succeed. post adapts NetClient's callback to an
 * RpcService.Callback, and request builds the NetRequest that HttpTracker also uses.
 */
package com.didi.greatwall.frame.http;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetCallback;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;
import java.util.Map;

public class GreatWallHttp {
    public static final int STATUS_OK = 200;
    public static final int CODE_SUCCESS = 0;
    /** The server is busy with the session; asking again may succeed. */
    public static final int CODE_BUSY = 100;

    public enum HttpAction { SUCCESS, RETRY, FAIL }

    /** Gateway statuses: 200 succeeds, 5xx is worth another try, the rest fail. */
    public static HttpAction actionForStatus(int statusCode) {
        if (statusCode == STATUS_OK) {
            return HttpAction.SUCCESS;
        }
        // Examples: 503 gives RETRY, while 404 and 302 give FAIL; any status at or above 500, even
        // 600, counts as retryable.
        return statusCode >= 500 ? HttpAction.RETRY : HttpAction.FAIL;
    }

    public static HttpAction actionForCode(int code) {
        if (code == CODE_SUCCESS) {
            return HttpAction.SUCCESS;
        }
        // Only 100 maps to RETRY; code 1 or a negative code gives FAIL.
        return code == CODE_BUSY ? HttpAction.RETRY : HttpAction.FAIL;
    }

    /**
     * Posts the params to /greatwall/{path} on the server the net client points at; the callback gets the
     * GreatWallResponse, or an IOException when no answer could be read.
     */
    public static void post(String path, Map<?, ?> params, RpcService.Callback callback) {
        // The NetCallback is typed to ComponentInitResponse, so every path posted through here
        // parses its data with that shape.
        NetClient.getInstance().send(request(path, params), new NetCallback<GreatWallResponse<ComponentInitResponse>>() {
            @Override
            public void onSuccess(String message, GreatWallResponse<ComponentInitResponse> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String errMsg, BaseNetResponse response) {
                // Only errMsg survives, because the BaseNetResponse is dropped, so callers never
                // see a status for network errors.
                callback.onFailure(new IOException(errMsg));
            }
        });
    }

    static NetRequest request(String path, Map<?, ?> params) {
        NetRequest.Builder builder = new NetRequest.Builder().url("/greatwall/" + path).requestType(NetRequestType.POST);
        for (Map.Entry<?, ?> e : params.entrySet()) {
            // Keys become strings through String.valueOf, so a null key turns into the text null;
            // values pass unchanged.
            builder.addParam(String.valueOf(e.getKey()), e.getValue());
        }
        return builder.build();
    }
}
