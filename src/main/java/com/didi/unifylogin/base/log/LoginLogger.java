/*
 * Singleton that prefixes each message with "[ LoginSDK ] " and passes it to whichever printer
 * GlobalRegistry holds at call time.
 */
package com.didi.unifylogin.base.log;

import com.didi.unifylogin.base.config.GlobalRegistry;

public final class LoginLogger {

    private LoginLogger() {

    }

    public static LoginLogger getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final LoginLogger INSTANCE = new LoginLogger();
    }

    /**
     * Messages are dropped while no printer is registered; synchronized stops concurrent callers
     * from overlapping their print calls.
     */
    public synchronized void log(String msg) {
        LogPrinter logPrinter = GlobalRegistry.getLogPrinter();
        if (logPrinter != null) {
            logPrinter.print("[ LoginSDK ] " + msg);
        }
    }
}
