/*
 * Gson fills these public fields by name; a nested object missing from the JSON stays null, and
 * missing numbers stay 0.
 */
package com.didi.sdk.business.modesettings.model;

/**
 * 过滤订单设置 (Gson model).
 */
public class FiterOrder {

    /** A traffic-control item: the selectable date range and the control window. */
    public static class TrafficControlItemData {
        public ChooseDateInfo chooseDateInfo;
        public TimeValue controlStime;
        public TimeValue controlEtime;
    }

    public static class ChooseDateInfo {
        /** Seconds: [0] the first selectable day, [1] the last. */
        public long[] canChooseDate;
        public int controlNum;
    }

    public static class TimeValue {
        /** Seconds. */
        public long value;
    }
}
