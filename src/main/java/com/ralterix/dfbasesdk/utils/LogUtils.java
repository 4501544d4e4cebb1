/*
 * Sends messages to LogService at debug level under the DFBaseSDK tag.
 */
package com.ralterix.dfbasesdk.utils;

import com.didi.sdk.business.api.LogService;

public class LogUtils {

    public static void log(String msg) {
        LogService.getInstance().debug("DFBaseSDK", msg);
    }
}
