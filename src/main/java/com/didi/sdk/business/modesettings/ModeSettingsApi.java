/*
 * postListenMode shows a loading, posts the request and hands both the listener and the request to
 * ListenModeSaveCallback. saveListenMode is the success step: it stores the request first and only
 * then reports.
 */
package com.didi.sdk.business.modesettings;

import android.app.Activity;

import com.didi.sdk.business.modesettings.model.ListenModeResponse;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.google.gson.Gson;

/**
 * Saves the chosen listen mode on the server, then in {@link ModeSettingsStore}.
 */
public final class ModeSettingsApi {
    static final String PATH_SAVE_LISTEN_MODE = "/modesettings/listen_mode/save";

    private ModeSettingsApi() {
    }

    public interface SaveListenModeListener {
        void onResult(ListenModeResponse result);
    }

    /**
     * Posts the chosen listen mode with a loading shown on the activity; the listener hears the
     * server's answer, or null on failure.
     */
    public static void postListenMode(Activity activity, ListenModeResponse request, SaveListenModeListener listener) {
        // showLoading first dismisses any loading still showing, so posting again leaves only one
        // on screen.
        ModeSettingsHelper.showLoading(activity);
        NetRequest netRequest = new NetRequest.Builder()
                .url(PATH_SAVE_LISTEN_MODE)
                .requestType(NetRequestType.POST)
                .addParam("listen_mode", new Gson().toJson(request))
                .build();
        // The callback gets the request as well as the listener; saveListenMode needs both besides
        // the answer.
        NetClient.getInstance().send(netRequest, new ListenModeSaveCallback(listener, request));
    }

    /**
     * The server confirmed the request: store it and pass on the server's answer.
     */
    static void saveListenMode(ListenModeResponse request, ListenModeResponse response, SaveListenModeListener listener) {
        // The request, not the response, is stored, so the store holds what was sent even when the
        // answer carries other data.
        ModeSettingsStore.getInstance().updateResponse(request);
        // A null listener is allowed; the store is updated either way.
        if (listener != null) {
            listener.onResult(response);
        }
    }
}
