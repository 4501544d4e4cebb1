/*
 * Eager process-wide holder that exposes the current running order as an untyped Object.
 */
package com.peltelin.driver.orderflow.ordercontrol.core.order;

/**
 * Holds the order the driver is serving, or null.
 */
public final class RunningOrderManager {
    private static final RunningOrderManager instance = new RunningOrderManager();

    /**
     * volatile, so a read on any thread sees the latest reference written.
     */
    private volatile Object runningOrder;

    public static RunningOrderManager getInstance() {
        return instance;
    }

    public Object getRunningOrder() {
        return runningOrder;
    }
}
