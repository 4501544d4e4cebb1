/*
 * Singleton that adds a small TextView overlay through WindowManager and takes it away again.
 * Every change ends in refresh, which shows the view only while five conditions all hold: enabled
 * is set (show sets it, hide clears it), the app is in the background, pendingShow is set
 * (hideTemporarily clears it), the helper's last state is not hidden, and overlay permission is
 * granted. The constructor links the helper to RunningOrderService and registers
 * RunningOrderReceiver. setAppForeground and setPendingShow do not refresh, so their values only
 * count from the next refresh.
 */
package com.peltelin.driver.assistantwindow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.didi.sdk.business.api.AppContextService;
import com.didi.sdk.business.api.AssistantWindowService;
import com.didi.sdk.business.api.RunningOrderService;
import com.peltelin.driver.R;

/**
 * 后台悬浮窗控制器: shows a small overlay while the app is in the background and the helper's
 * state is shown or order-running.
 */
public final class FloatWindowController implements BackgroundFloatWindowHelper.StateListener {
    public static final String ACTION_RUNNING_ORDER = "com.peltelin.driver.action.RUNNING_ORDER";

    private static FloatWindowController instance;

    private final Application app;
    private final BackgroundFloatWindowHelper helper;
    /**
     * Starts as a wrapper around a null callback; show and setLifecycleCallback swap in a wrapper
     * around the caller's callback.
     */
    private AssistantWindowService.AppLifecycleCallback lifecycleCallback;
    /**
     * Non-null exactly while the overlay is added; isShowing reports this, and addWindow uses it
     * to avoid adding the view twice.
     */
    private View windowView;
    /**
     * Last state pushed through onStateChanged; it stays 0 until the helper reports.
     */
    private int state;
    /**
     * Starts true, so nothing is shown until something marks the app as in the background.
     */
    private boolean appForeground = true;
    private boolean pendingShow;
    private boolean enabled;

    public static synchronized FloatWindowController getInstance() {
        if (instance == null) {
            instance = new FloatWindowController();
        }
        return instance;
    }

    /** Called at the app's start, so that the started activities are counted from the first one. */
    public static synchronized void init() {
        instance = new FloatWindowController();
    }

    private FloatWindowController() {
        // The application must already be set on AppContextService, because the window manager,
        // the permission check and the receiver registration all use it.
        app = AppContextService.getInstance().getApplication();
        lifecycleCallback = new ActivityCallbackWrapper(this, null);
        helper = new BackgroundFloatWindowHelper(this);
        RunningOrderService.getInstance().addRunningOrderListener(helper::updateState);
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from the receiver.
        ContextCompat.registerReceiver(app, new RunningOrderReceiver(this),
                new IntentFilter(ACTION_RUNNING_ORDER), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStateChanged(int state) {
        this.state = state;
        refresh();
    }

    /** Called by ForegroundLifecycleCallbacks before it refreshes the helper's state. */
    void onAppForeground(Activity activity) {
        // Only forwards to the lifecycle callback and leaves appForeground unchanged;
        // setAppForeground is what sets it back to true.
        lifecycleCallback.onForeground(activity);
    }

    void onAppBackground(Activity activity) {
        // Cleared before forwarding, with no refresh here; the caller follows up with
        // helper.updateState.
        appForeground = false;
        lifecycleCallback.onBackground(activity);
    }

    private void refresh() {
        // Example: enabled, in the background, pending and with a non-hidden state, but without
        // overlay permission, gives false, so any shown window is removed.
        boolean wanted = state != BackgroundFloatWindowHelper.StateListener.WindowState.STATE_HIDDEN;
        if (enabled && !appForeground && pendingShow && wanted && hasPermission()) {
            addWindow();
        } else {
            removeWindow();
        }
    }

    private void addWindow() {
        if (windowView != null) {
            return;
        }
        TextView view = new TextView(app);
        view.setText(R.string.assistant_window_text);
        // TYPE_APPLICATION_OVERLAY is the window type that needs the permission checked in
        // refresh; FLAG_NOT_FOCUSABLE leaves key input to the windows below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        windowManager().addView(view, params);
        windowView = view;
    }

    private void removeWindow() {
        if (windowView != null) {
            windowManager().removeView(windowView);
            windowView = null;
        }
    }

    private WindowManager windowManager() {
        return (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
    }

    public boolean isShowing() {
        return windowView != null;
    }

    public boolean shouldShowGuide() {
        return !hasPermission();
    }

    /**
     * Sets both flags before refreshing; the window still waits for the background, a non-hidden
     * state and permission.
     */
    public void show(AssistantWindowService.AppLifecycleCallback callback) {
        setLifecycleCallback(callback);
        enabled = true;
        pendingShow = true;
        refresh();
    }

    public void hideFromTop() {
        hideTemporarily();
    }

    public boolean hasPermission() {
        return Settings.canDrawOverlays(app);
    }

    /**
     * Clearing enabled means only show brings the window back; hideTemporarily instead clears
     * pendingShow, which setPendingShow can also restore.
     */
    public void hide() {
        enabled = false;
        removeWindow();
    }

    public void setLifecycleCallback(AssistantWindowService.AppLifecycleCallback callback) {
        lifecycleCallback = new ActivityCallbackWrapper(this, callback);
    }

    public boolean hideOnTripEnd() {
        // True only when a window is up and the helper's state is not order-running; while an
        // order is running, the window stays.
        if (isShowing() && helper.getState() != BackgroundFloatWindowHelper.StateListener.WindowState.STATE_ORDER_RUNNING) {
            hideTemporarily();
            return true;
        }
        return false;
    }

    public void onTripPageBackground() {
        appForeground = false;
        refresh();
    }

    public void hideTemporarily() {
        pendingShow = false;
        removeWindow();
    }

    public void setAppForeground(boolean foreground) {
        appForeground = foreground;
    }

    public void setPendingShow(boolean pendingShow) {
        this.pendingShow = pendingShow;
    }
}
