/*
 * Gson model nesting data, then realOrder, then items. ModeSettingsApi posts an instance as its
 * request and also receives one as the answer.
 */
package com.didi.sdk.business.modesettings.model;

/**
 * 听单模式信息 (Gson model).
 */
public class ListenModeResponse {
    public ListenModeData data;

    public static class ListenModeData {
        public OtherData otherData;
        public RealOrder realOrder;
    }

    public static class RealOrder {
        public RealItems items;
    }
}
