/*
 * Tracks which of four display states the background float window should be in and reports each
 * change to a listener. The state comes from two inputs: whether RunningOrderManager has a running
 * order and whether the driver is online. The constructor computes it once, then online and
 * offline events from OnlineStateService set it again; a ForegroundLifecycleCallbacks object built
 * with this helper is also registered with the application.
 */
package com.peltelin.driver.assistantwindow;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.didi.sdk.business.api.AppContextService;
import com.didi.sdk.business.api.OnlineStateService;
import com.didi.sdk.business.api.OnlineStateServiceProvider;
import com.peltelin.driver.orderflow.ordercontrol.core.order.RunningOrderManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 后台悬浮窗状态管理帮助类
 */
public class BackgroundFloatWindowHelper implements OnlineStateServiceProvider.OnlineStateListener {
    private final StateListener listener;

    @StateListener.WindowState
    private int state;

    /**
     * With a null listener nothing is computed or registered, so the state stays STATE_HIDDEN (0)
     * and no events arrive.
     */
    public BackgroundFloatWindowHelper(StateListener listener) {
        this.listener = listener;
        // The listener field is set before updateState because setState reads it; the listener
        // therefore gets its first onStateChanged call from inside this constructor.
        if (listener != null) {
            updateState();
            OnlineStateService.getInstance().addOnlineStateListener(this);
            registerLifecycleCallbacks();
        }
    }

    @Override
    public void onOnline(boolean isTopActivity, @Nullable Bundle bundle) {
        // A running order keeps its state when the driver goes online; offline maps to hidden.
        setState(RunningOrderManager.getInstance().getRunningOrder() != null
                ? StateListener.WindowState.STATE_ORDER_RUNNING : StateListener.WindowState.STATE_SHOWN);
    }

    @Override
    public void onOffline(boolean isTopActivity, @Nullable Bundle bundle) {
        setState(StateListener.WindowState.STATE_HIDDEN);
    }


    @StateListener.WindowState
    public int getState() {
        return state;
    }

    final void updateState() {
        // A running order outranks online status: a running order gives ORDER_RUNNING even when
        // offline, otherwise online gives SHOWN and offline gives HIDDEN.
        if (RunningOrderManager.getInstance().getRunningOrder() != null) {
            setState(StateListener.WindowState.STATE_ORDER_RUNNING);
        } else if (OnlineStateService.getInstance().isOnline()) {
            setState(StateListener.WindowState.STATE_SHOWN);
        } else {
            setState(StateListener.WindowState.STATE_HIDDEN);
        }
    }

    final void setState(@StateListener.WindowState int state) {
        // The listener is notified on every call, including when the new state equals the old one.
        this.state = state;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    private void registerLifecycleCallbacks() {
        AppContextService.getInstance().getApplication().registerActivityLifecycleCallbacks(new ForegroundLifecycleCallbacks(this));
    }

    public interface StateListener {
        /**
         * 后台悬浮窗状态监听
         *
         * @param state 当前状态 {@link WindowState}
         */
        void onStateChanged(@WindowState int state);

        /**
         * 后台悬浮窗显示状态
         */
        @Retention(RetentionPolicy.RUNTIME)
        @interface WindowState {
            /**
             * 不显示
             */
            public int STATE_HIDDEN = 0;

            /**
             * 显示（空闲状态）
             */
            public int STATE_SHOWN = 1;

            /**
             * 显示（服务被暂停）
             */
            public int STATE_SUSPENDED = 2;

            /**
             * 显示（行程中状态）
             */
            public int STATE_ORDER_RUNNING = 3;
        }
    }
}
