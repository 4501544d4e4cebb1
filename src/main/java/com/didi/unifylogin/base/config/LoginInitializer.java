/*
 * Singleton that copies init parameters into GlobalRegistry and NetDebugger, and forwards log
 * lines to LoginLogger.
 */
package com.didi.unifylogin.base.config;

import androidx.annotation.NonNull;

import com.didi.unifylogin.base.log.LoginLogger;
import com.didi.unifylogin.base.net.NetDebugger;

public class LoginInitializer {

    private LoginInitializer() {

    }

    public static LoginInitializer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the JVM creates the single
     * instance lazily and only once.
     */
    private static class SingletonHolder {
        private static final LoginInitializer INSTANCE = new LoginInitializer();
    }

    /**
     * Overwrites every registry entry even with null values, so a later call replaces all earlier
     * settings.
     */
    public void init(@NonNull LoginInitParams params) {
        GlobalRegistry.setHttpClient(params.httpClient);
        GlobalRegistry.setLogPrinter(params.logPrinter);
        GlobalRegistry.setNetCallback(params.netCallback);
        NetDebugger.setDebug(params.debug);
    }

    public void log(String msg) {
        LoginLogger.getInstance().log(msg);
    }

    /**
     * Joins tag and message as "tag : msg" before the logger adds its own prefix.
     */
    public void logTagged(String tag, String msg) {
        LoginLogger.getInstance().log(tag + " : " + msg);
    }
}
