/*
 * Only onActivityStarted and onActivityStopped do anything. At each edge the controller singleton
 * is told first, with the activity, and the helper's updateState runs after it.
 */
package com.peltelin.driver.assistantwindow;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started activities: on the first start the app comes to the foreground, on the last
 * stop it goes to the background; both refresh the helper's state.
 */
final class ForegroundLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final BackgroundFloatWindowHelper helper;
    private int started;

    ForegroundLifecycleCallbacks(BackgroundFloatWindowHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment: only the call that finds the count at 0 counts as coming to the
        // foreground.
        if (started++ == 0) {
            FloatWindowController.getInstance().onAppForeground(activity);
            helper.updateState();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement with a clamp: from 1 the count goes to 0 and reports background; a stop
        // with nothing counted goes to -1, is reset to 0 and also reports background.
        if (--started <= 0) {
            started = 0;
            FloatWindowController.getInstance().onAppBackground(activity);
            helper.updateState();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
