/*
 * Wraps a lifecycle callback so that a foreground event first marks the float window controller as
 * foregrounded with a show pending, then passes the event on. Background events are only passed on
 * and leave the controller unchanged, and a null delegate just skips forwarding.
 */
package com.peltelin.driver.assistantwindow;

import android.app.Activity;

import com.didi.sdk.business.api.AssistantWindowService;

/**
 * applifecallback包装类
 */
class ActivityCallbackWrapper implements AssistantWindowService.AppLifecycleCallback {
    final AssistantWindowService.AppLifecycleCallback delegate;
    final FloatWindowController controller;

    @Override
    public void onForeground(Activity activity) {
        this.controller.setAppForeground(true);
        this.controller.setPendingShow(true);
        AssistantWindowService.AppLifecycleCallback callback = this.delegate;
        if (callback != null) {
            callback.onForeground(activity);
        }
    }

    @Override
    public void onBackground(Activity activity) {
        AssistantWindowService.AppLifecycleCallback callback = this.delegate;
        if (callback != null) {
            callback.onBackground(activity);
        }
    }

    ActivityCallbackWrapper(FloatWindowController controller, AssistantWindowService.AppLifecycleCallback delegate) {
        this.controller = controller;
        this.delegate = delegate;
    }
}
