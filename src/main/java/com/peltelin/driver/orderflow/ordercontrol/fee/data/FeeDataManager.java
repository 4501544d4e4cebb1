/*
 * Eager singleton that maps each order id to its latest raw fee string and can be read from any
 * thread.
 */
package com.peltelin.driver.orderflow.ordercontrol.fee.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the latest raw realtime fee data per order id.
 */
public final class FeeDataManager {
    private static final FeeDataManager instance = new FeeDataManager();

    private final Map<String, String> feeData = new ConcurrentHashMap<>();

    public static FeeDataManager getInstance() {
        return instance;
    }

    public void handleFeeData(String orderId, String rawFee) {
        // A null id or fee is dropped without notice; a later fee for the same id replaces the
        // earlier one.
        if (orderId != null && rawFee != null) {
            feeData.put(orderId, rawFee);
        }
    }

    /**
     * Returns null for an unknown id; a null orderId throws, because ConcurrentHashMap.get rejects
     * null keys.
     */
    public String getFeeData(String orderId) {
        return feeData.get(orderId);
    }
}
