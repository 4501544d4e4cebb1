/*
 * Holds the process-wide HTTP client, log printer and network callback in static fields that other
 * classes read through the getters. Each getter returns null until its setter runs;
 * LoginInitializer.init sets all three at once, and LoginLogger skips printing while the printer
 * is null.
 */
package com.didi.unifylogin.base.config;

import com.didi.unifylogin.base.log.LogPrinter;
import com.didi.unifylogin.base.net.HttpClient;
import com.didi.unifylogin.base.net.NetCallback;

public class GlobalRegistry {

    private static HttpClient httpClient;

    private static LogPrinter logPrinter;

    private static NetCallback netCallback;

    public static HttpClient getHttpClient() {
        return httpClient;
    }

    public static void setHttpClient(HttpClient httpClient) {
        GlobalRegistry.httpClient = httpClient;
    }

    public static LogPrinter getLogPrinter() {
        return logPrinter;
    }

    public static void setLogPrinter(LogPrinter logPrinter) {
        GlobalRegistry.logPrinter = logPrinter;
    }

    public static NetCallback getNetCallback() {
        return netCallback;
    }

    public static void setNetCallback(NetCallback netCallback) {
        GlobalRegistry.netCallback = netCallback;
    }
}
