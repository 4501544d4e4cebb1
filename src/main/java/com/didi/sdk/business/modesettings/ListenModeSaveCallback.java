/*
 * Network callback for saving the listen mode: both outcomes dismiss the loading indicator; errors
 * show a network toast, log and report null to the listener, and a non-null success passes the
 * original request, the response and the listener on to ModeSettingsApi.saveListenMode.
 */
package com.didi.sdk.business.modesettings;

import com.didi.sdk.business.modesettings.model.ListenModeResponse;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetCallback;

final class ListenModeSaveCallback implements NetCallback<ListenModeResponse> {

    final ModeSettingsApi.SaveListenModeListener callback;
    final ListenModeResponse request;

    ListenModeSaveCallback(ModeSettingsApi.SaveListenModeListener callback,
                           ListenModeResponse request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onError(String errMsg, BaseNetResponse response) {
        ModeSettingsHelper.dismissLoading();
        ModeSettingsHelper.showToast(R.string.driver_sdk_local_err_network);
        ModeSettingsHelper.logError("ModeSettingsHelper -> saveListenMode -> onReceiveError");
        if (callback != null) {
            callback.onResult(null);
        }
    }

    @Override
    public void onSuccess(String message, ListenModeResponse response) {
        ModeSettingsHelper.dismissLoading();
        // A null body on success takes the error path, so the listener receives null.
        if (response == null) {
            onError(message, null);
        } else {
            ModeSettingsApi.saveListenMode(request, response, callback);
        }
    }
}
