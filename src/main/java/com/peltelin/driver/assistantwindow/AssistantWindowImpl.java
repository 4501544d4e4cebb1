/*
 * Exposes the assistant float window as a service implementation: every method passes straight
 * through to one FloatWindowController, which holds all the window state, so this class adds no
 * state of its own.
 */
package com.peltelin.driver.assistantwindow;

import com.didi.sdk.business.api.AssistantWindowService;

/**
 * Declares this class as the provider for the AssistantWindowService type.
 */
@com.didichuxing.foundation.service.annotation.ServiceProvider(service = AssistantWindowService.class)
public class AssistantWindowImpl implements AssistantWindowService {
    /**
     * Fetched once when this object is created; results such as isShowing and hasPermission are
     * whatever the controller reports at call time.
     */
    private FloatWindowController controller = FloatWindowController.getInstance();

    /**
     * 是否正在显示后台悬浮窗
     */
    @Override
    public boolean isShowing() {
        return controller.isShowing();
    }

    /**
     * 是否显示提示引导窗口
     */
    @Override
    public boolean shouldShowGuide() {
        return controller.shouldShowGuide();
    }

    /**
     * 显示后台悬浮窗
     */
    @Override
    public void show(AssistantWindowService.AppLifecycleCallback callback) {
        controller.show(callback);
    }

    /**
     * 从上层隐藏后台浮层
     */
    @Override
    public void hideFromTop() {
        controller.hideFromTop();
    }

    /**
     * 是否同意后台浮窗权限
     */
    @Override
    public boolean hasPermission() {
        return controller.hasPermission();
    }

    /**
     * 主动隐藏后台浮层
     */
    @Override
    public void hide() {
        controller.hide();
    }

    /**
     * 设置后台浮层的AppLifecycleCallback
     */
    @Override
    public void setLifecycleCallback(AssistantWindowService.AppLifecycleCallback callback) {
        // The callback is handed to the controller unchanged; the controller decides how it is
        // stored or wrapped.
        controller.setLifecycleCallback(callback);
    }

    /**
     * 在行程结束时隐藏行程一直显示的悬浮窗
     */
    @Override
    public boolean hideOnTripEnd() {
        return controller.hideOnTripEnd();
    }

    /**
     * 在行程相关界面的从前台进入后台时需要调用，此方法是判定界面在前台还是后台的依据
     */
    @Override
    public void onTripPageBackground() {
        controller.onTripPageBackground();
    }

    /**
     * 临时隐藏后台浮层
     */
    @Override
    public void hideTemporarily() {
        controller.hideTemporarily();
    }
}
