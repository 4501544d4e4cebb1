/*
 * Declares the callbacks OnlineStateService fires on each online or offline change, and the
 * response type that carries the server's online status; it holds no logic.
 */
package com.didi.sdk.business.api;

import android.os.Bundle;

import com.didi.sdk.foundation.net.BaseNetResponse;

public interface OnlineStateServiceProvider {
    interface OnlineStateListener {
        void onOnline(boolean isTopActivity, Bundle bundle);

        void onOffline(boolean isTopActivity, Bundle bundle);
    }

    /**
     * Server answer to a set-online-status request; onlineStatus 1 means online.
     */
    class SetOnlineStatusResponse extends BaseNetResponse {
        public int onlineStatus;
    }
}
