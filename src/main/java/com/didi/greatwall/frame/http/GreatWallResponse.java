/*
 * Holds a gateway status and typed data set only in the constructor; data may be null, which
 * ComponentManager checks before reading code.
 */
package com.didi.greatwall.frame.http;

/**
 * A greatwall gateway answer: the gateway's status and the business data.
 */
public class GreatWallResponse<T> {
    private int statusCode;
    private T data;

    public GreatWallResponse(int statusCode, T data) {
        this.statusCode = statusCode;
        this.data = data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public T getData() {
        return data;
    }
}
