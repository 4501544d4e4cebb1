/*
 * Single-method contract; implementations decode the raw bytes themselves.
 */
package com.didi.sdk.foundation.push.didi.listener.base;

/**
 * Receives the bytes of each message the push channel delivers.
 */
public interface DiPushListener {
    void onPush(byte[] data);
}
