/*
 * Fields NetClient reads from every parsed answer; a nonzero errno turns the answer into an error
 * carrying errmsg.
 */
package com.didi.sdk.foundation.net;

/**
 * Common part of a server answer; errno 0 means success.
 */
public class BaseNetResponse {
    public int errno;
    public String errmsg;

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{errno=" + errno + ", errmsg=" + errmsg + "}";
    }
}
