/*
 * Success and error both deliver T; the error body is null when nothing was parsed.
 */
package com.didi.sdk.foundation.net;

/**
 * id is the url of the request.
 */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String id, T response);

    void onReceiveError(String id, T response);
}
