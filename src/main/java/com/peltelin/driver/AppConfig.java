/*
 * Build-time constants that identify the app build, its product and client ids, feature switches,
 * legal page addresses, theme colors, file-name suffixes and network settings. Every field is a
 * static final primitive or String set to a literal, so Java inlines the values into the code that
 * reads them, and callers must be recompiled after any change.
 */
package com.peltelin.driver;

/**
 * APP构建信息参数
 */
public final class AppConfig {
    public static final String PRODUCT_CODE = "1154";

    /**
     * Same number as BUILD_CODE, held as an int; change both together.
     */
    public static final int BUILD_NUMBER = 60168;

    public static final String BUILD_TYPE = "release";

    public static final String BUILD_TIME = "2022.08.10_17:56:23";

    public static final String VERSION_NAME = "1.12.0";

    public static final String BUILD_CODE = "60168";

    public static final String APP_CODE = "YOUR_APP_CODE";

    public static final String INTERNAL_APP_KEY = "YOUR_INTERNAL_APP_KEY";

    public static final String CLIENT_ID = "140132";

    public static final String SERVICE_ID = "10001";

    /**
     * Numeric form of CLIENT_ID; likewise PRODUCT_CODE and BUSINESS_LINE_ID hold one value as a
     * String and an int, so keep each pair equal.
     */
    public static final int CLIENT_ID_CODE = 140132;

    public static final int BUSINESS_LINE_ID = 1154;

    public static final boolean DEBUG_MODE = false;

    public static final String SERVICE_AGREEMENT_URL = "https://cdn.platform.example/driver/static-res/1154/ag/2022-07-11/d64bd18da2295b412ebe0f056cd15705.html";

    public static final String PRIVACY_URL = "https://cdn.platform.example/driver/static-res/1154/ag/2022-07-11/d669a4892dcf4a82e2bfb5d7a7d42b5a.html";

    public static final String AGREEMENT_URL = "https://cdn.platform.example/driver/static-res/1154/ag/2022-07-11/59fd1ff91c0a1c4198d568409f8b09ee.html";

    public static final boolean ENABLE_DEBUG_LOG = false;

    public static final boolean ENABLE_ANALYTICS = false;

    public static final boolean ENABLE_CRASH_REPORT = false;

    /**
     * Colors are hex strings in #RRGGBB form.
     */
    public static final String PRIMARY_COLOR = "#EA3B53";

    public static final String SECONDARY_COLOR = "#D10722";

    public static final String WHITELIST_SUFFIX = ".THIRTYTWO_WL";

    public static final String WHITELIST_LOG_SUFFIX = ".THIRTYTWO_WLOG";

    public static final String LOCAL_CACHE_SUFFIX = ".THIRTYTWO_LC";

    public static final String ARCHITECTURE = "thirtytwo64";

    public static final String ORIGINAL_PACKAGE_NAME = "com.example.driver";

    public static final String APP_DISPLAY_NAME = "示例出行司机";

    public static final String PREF_KEY_NAME = "driver_key";

    /**
     * 300 seconds, that is five minutes.
     */
    public static final int TIMEOUT_SECONDS = 300;

    public static final int SOCKET_PORT = 8047;

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
}
