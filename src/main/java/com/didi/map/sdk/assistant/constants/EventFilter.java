/*
 * Event-name string constants grouped by domain, plus an allow-list that decides which names are
 * tracked. isTrackedEvent returns true for every navigation and search constant and for SHUTDOWN,
 * and false for any other string, including the other error names.
 */
package com.didi.map.sdk.assistant.constants;

public class EventFilter {
    /**
     * For example, "navi_voice_max" returns true, while "exception" and "ignore" fall through to
     * false. A null event throws NullPointerException, because a String switch calls hashCode on
     * it.
     */
    public static boolean isTrackedEvent(String event) {
        switch (event) {
            // Case labels must be compile-time constants, so the event names have to stay static
            // final String literals.
            case NaviEvents.NAVI_FUNC_START:
            case NaviEvents.NAVI_FUNC_STOP:
            case NaviEvents.NAVI_BROADCAST_NEXT:
            case NaviEvents.NAVI_ROUTE_SWITCH:
            case NaviEvents.NAVI_POI_FUNC_START:
            case NaviEvents.ETA_FUNC_START:
            case NaviEvents.EDA_FUNC_START:
            case NaviEvents.NAVI_VIEW_FULL:
            case NaviEvents.NAVI_VIEW_PART:
            case NaviEvents.NAVI_VOICE_ON:
            case NaviEvents.NAVI_VOICE_OFF:
            case NaviEvents.NAVI_VIEW_SWITCH:
            case NaviEvents.NAVI_VOICE_MAX:
            case NaviEvents.NAVI_POSITION_CORRECT:
            case NaviEvents.NAVI_TRAFFIC_ON:
            case NaviEvents.NAVI_TRAFFIC_OFF:
            case NaviEvents.NAVI_MODE_SWITCH:
            case SearchEvents.SUG_FUNC_START:
            case SearchEvents.SUG_EXA_FUNC_START:
            case SearchEvents.REC_FUNC_START:
            // SHUTDOWN is the only error name tracked; EXCEPTION_NET_UNAVAILABLE, IGNORE and
            // EXCEPTION return false.
            case ErrorEvents.SHUTDOWN:
                return true;
        }
        return false;
    }

    /**
     * Every navigation name below is also a case in isTrackedEvent. A new constant is tracked only
     * once a matching case is added there.
     */
    public static class NaviEvents {
        /* 导航域 */
        public static final String NAVI_FUNC_START = "navi_func_start";
        public static final String NAVI_FUNC_STOP = "navi_func_stop";
        public static final String NAVI_ROUTE_SWITCH = "navi_route_switch";

        public static final String NAVI_POI_FUNC_START = "navi_poi_func_start";

        public static final String EDA_FUNC_START = "eda_func_start";
        public static final String ETA_FUNC_START = "eta_func_start";

        public static final String NAVI_VIEW_FULL = "navi_view_full";
        public static final String NAVI_VIEW_PART = "navi_view_part";

        public static final String NAVI_VOICE_ON = "navi_voice_on";
        public static final String NAVI_VOICE_OFF = "navi_voice_off";
        public static final String NAVI_VOICE_MAX = "navi_voice_max";
        public static final String NAVI_VIEW_SWITCH = "navi_view_switch";
        public static final String NAVI_BROADCAST_NEXT = "navi_broadcast_next";
        public static final String NAVI_POSITION_CORRECT = "navi_position_correct";
        public static final String NAVI_TRAFFIC_ON = "navi_traffic_on";
        public static final String NAVI_TRAFFIC_OFF = "navi_traffic_off";
        public static final String NAVI_MODE_SWITCH = "navi_mode_switch";

    }

    /**
     * All three search names are tracked by isTrackedEvent.
     */
    public static class SearchEvents {
        public static final String SUG_FUNC_START = "sug_func_start";
        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start";
        public static final String REC_FUNC_START = "rec_func_start";
    }

    /**
     * Of these error names, only SHUTDOWN passes isTrackedEvent.
     */
    public static class ErrorEvents {
        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable";

        public static final String IGNORE = "ignore";
        public static final String EXCEPTION = "exception";

        public static final String SHUTDOWN = "shutdown";
    }
}
