/*
 * Receives ACTION_RUNNING_ORDER broadcasts for the receiver registered by FloatWindowController,
 * and turns each one into a running-order change on RunningOrderService.
 */
package com.peltelin.driver.assistantwindow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.RunningOrderService;

/**
 * 状态广播监听回调
 */
class RunningOrderReceiver extends BroadcastReceiver {
    final FloatWindowController controller;

    RunningOrderReceiver(FloatWindowController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0, so only an explicit result of 1 skips the running-order
        // refresh.
        if (intent.getIntExtra("param_running_order_result", 0) != 1) {
            // Runs on the main thread, since the receiver is registered without a handler.
            RunningOrderService.getInstance().onRunningOrderChanged();
        }
    }
}
