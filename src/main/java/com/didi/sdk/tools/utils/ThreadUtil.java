/*
 * Runs background work on one shared cached pool of daemon threads named "ThreadUtil".
 */
package com.didi.sdk.tools.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtil {
    /**
     * A cached pool starts a thread whenever none is idle and reuses idle ones; daemon threads do
     * not hold the JVM open.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "ThreadUtil");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadUtil() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
