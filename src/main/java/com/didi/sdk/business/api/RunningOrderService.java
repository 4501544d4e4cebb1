/*
 * A singleton broadcast point: callers report that the running order changed, and after a log line
 * every registered Runnable runs in turn.
 */
package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RunningOrderService {
    private static final RunningOrderService INSTANCE = new RunningOrderService();

    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    public static RunningOrderService getInstance() {
        return INSTANCE;
    }

    /**
     * Duplicates are kept, so a Runnable added twice runs twice per change.
     */
    public void addRunningOrderListener(Runnable listener) {
        listeners.add(listener);
    }

    public void onRunningOrderChanged() {
        LogService.getInstance().info("RunningOrderService", "running order changed");
        // Runs on the caller's thread over a snapshot of the list; if one listener throws, the
        // later ones don't run.
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
