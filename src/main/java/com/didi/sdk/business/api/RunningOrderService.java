package com.didi.sdk.business.api;

public class RunningOrderService {
    private static final RunningOrderService INSTANCE = new RunningOrderService();

    public static RunningOrderService getInstance() {
        return INSTANCE;
    }

    public void onRunningOrderChanged() {
        LogService.getInstance().info("RunningOrderService", "running order changed");
    }
}
