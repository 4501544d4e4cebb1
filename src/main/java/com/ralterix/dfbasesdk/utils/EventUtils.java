/*
 * Posts any object on EventBus's default bus to the subscribers for its type.
 */
package com.ralterix.dfbasesdk.utils;

import org.greenrobot.eventbus.EventBus;

public class EventUtils {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
