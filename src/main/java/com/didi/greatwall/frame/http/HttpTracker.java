/*
 * Reuses GreatWallHttp.request, so params become POST parameters; track returns nothing, so
 * callers never learn of failures.
 */
package com.didi.greatwall.frame.http;

import com.didi.sdk.foundation.net.EmptyNetCallback;
import com.didi.sdk.foundation.net.NetClient;

import java.util.Map;

/**
 * Sends tracking events to /greatwall/track; nobody waits for the answer.
 */
public class HttpTracker {
    public static void track(Map<?, ?> params) {
        NetClient.getInstance().send(GreatWallHttp.request("track", params), new EmptyNetCallback());
    }
}
