/*
 * Holds one process-wide debug switch for the login network layer; it is volatile, so a change
 * shows on every thread.
 */
package com.didi.unifylogin.base.net;

public final class NetDebugger {
    private static volatile boolean debug;

    private NetDebugger() {
    }

    public static void setDebug(boolean debug) {
        NetDebugger.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
