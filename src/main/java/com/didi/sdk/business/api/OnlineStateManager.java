/*
 * A singleton that turns a set-online-status answer from the server into the shared
 * OnlineStateService flag.
 */
package com.didi.sdk.business.api;

public class OnlineStateManager {
    private static final OnlineStateManager INSTANCE = new OnlineStateManager();

    public static OnlineStateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the online status the server answered into {@link OnlineStateService}.
     */
    public void handleResponse(OnlineStateServiceProvider.SetOnlineStatusResponse response) {
        // Only 1 counts as online; 0, 2 or any other value sets offline.
        OnlineStateService.getInstance().setOnline(response.onlineStatus == 1);
    }
}
