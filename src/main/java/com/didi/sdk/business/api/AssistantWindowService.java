/*
 * The interface holds no logic; implementations define show, the hide variants and when the
 * callback fires. AppLifecycleCallback receives the Activity moving to the foreground or the
 * background.
 */
package com.didi.sdk.business.api;

import android.app.Activity;

/**
 * The floating assistant window shown while the app is in the background.
 */
public interface AssistantWindowService {
    boolean isShowing();

    boolean shouldShowGuide();

    void show(AppLifecycleCallback callback);

    void hideFromTop();

    boolean hasPermission();

    void hide();

    void setLifecycleCallback(AppLifecycleCallback callback);

    boolean hideOnTripEnd();

    void onTripPageBackground();

    void hideTemporarily();

    interface AppLifecycleCallback {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }
}
