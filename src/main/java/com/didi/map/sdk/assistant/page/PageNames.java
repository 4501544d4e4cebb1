/*
 * String identifiers for pages, compared by value. As compile-time constants, they can also serve
 * as switch case labels.
 */
package com.didi.map.sdk.assistant.page;

public class PageNames {
    public static final String NONE = "none";
    public static final String MAIN_PAGE = "main_page";
    public static final String NAVI_PAGE = "navi_page";
    public static final String REC_PAGE = "rec_page";
    public static final String SUG_PAGE = "sug_page";
    public static final String SELF_DRIVING_REPORT = "self_driving_report";
    public static final String SELF_NAVIGATION_REPORT = "self_navigation_report";
    public static final String SELF_NAVIGATION_QUICKSETTINGS = "self_navigation_quicksettings";
}
