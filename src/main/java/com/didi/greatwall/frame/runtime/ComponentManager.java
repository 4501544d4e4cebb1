/*
 * Talks to the greatwall server about one session's components. initComponent resets retryCount
 * and calls retry, which logs the attempt and posts component/init with a ComponentHttpCallback
 * that receives the answer. destroyComponent posts component/destroy with the session id and
 * routes the outcome to a ComponentDestroyCallback. onComponentSuccess and onComponentFailure
 * forward outcomes to the listener. retryCount is one field per manager, so one manager should run
 * one init at a time.
 */
package com.didi.greatwall.frame.runtime;

import android.content.Context;

import com.didi.greatwall.api.ComponentListener;
import com.didi.greatwall.frame.http.ComponentInitResponse;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.GreatWallResponse;
import com.didi.sdk.business.api.LogService;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

/**
 * Starts and destroys the components of one session on the greatwall server.
 */
public class ComponentManager {
    /**
     * Error types: ERR_NET when no answer arrived, ERR_SERVER when the gateway status or business
     * code was not a success.
     */
    public static final int ERR_NET = 1;
    public static final int ERR_SERVER = 2;

    final Logger logger = new Logger();
    int retryCount;

    /**
     * Sends the component's init request; ComponentHttpCallback retries it and gives the delegate the data or
     * the failure.
     */
    public void initComponent(Context context, Map params, ComponentListener listener, RpcService.Callback delegate) {
        // Reset so the first attempt logs as try 1 even after an earlier init on this manager.
        retryCount = 0;
        retry(this, context, params, listener, delegate);
    }

    /**
     * Static and given the owner explicitly, so it needs only the manager, not an inner instance,
     * to resend the same params.
     */
    static void retry(ComponentManager owner, Context context, Map params, ComponentListener listener, RpcService.Callback delegate) {
        // With retryCount 2 the line ends in ", try 3"; params print through the map's toString.
        owner.logger.log("component init " + params + ", try " + (owner.retryCount + 1));
        GreatWallHttp.post("component/init", params, new ComponentHttpCallback(owner, context, params, listener, delegate));
    }

    /** Destroys the component on the server, then locally; the listener hears the outcome with params. */
    public void destroyComponent(ComponentSession component, ComponentListener listener, JSONObject params) {
        new DestroyTask(this, component, listener).run(params);
    }

    void cleanup() {
        retryCount = 0;
    }

    void onComponentSuccess(ComponentListener listener, JSONObject params) {
        listener.onSuccess(params);
    }

    void onComponentFailure(ComponentListener listener, int errType, JSONObject err) {
        listener.onFailure(errType, err);
    }

    interface DestroyCallback {
        void onDestroySuccess(ComponentInitResponse response);

        void onDestroyFailure(int errType, JSONObject err);
    }

    static class DestroyTask {
        final ComponentManager manager;
        final ComponentSession component;
        final ComponentListener listener;

        DestroyTask(ComponentManager manager, ComponentSession component, ComponentListener listener) {
            this.manager = manager;
            this.component = component;
            this.listener = listener;
        }

        void run(JSONObject params) {
            DestroyCallback callback = new ComponentDestroyCallback(this, params);
            // The body holds only sessionId, and singletonMap cannot be changed after it is built.
            GreatWallHttp.post("component/destroy", Collections.singletonMap("sessionId", component.getId()),
                    new RpcService.Callback<GreatWallResponse<ComponentInitResponse>>() {
                        @Override
                        public void onSuccess(GreatWallResponse<ComponentInitResponse> response) {
                            ComponentInitResponse data = response.getData();
                            // Success needs both status 200 and non-null data with code 0; a 200
                            // with code 100 also counts as a failure, and nothing retries it.
                            if (GreatWallHttp.actionForStatus(response.getStatusCode()) == GreatWallHttp.HttpAction.SUCCESS
                                    && data != null && GreatWallHttp.actionForCode(data.code) == GreatWallHttp.HttpAction.SUCCESS) {
                                callback.onDestroySuccess(data);
                            } else {
                                // Example: status 502 with null data reports code 502 and a null
                                // message, while status 200 with data code 7 reports 7 and
                                // data.message.
                                callback.onDestroyFailure(ERR_SERVER, ErrorResults.error(component.toString(), data == null ? response.getStatusCode() : data.code,
                                        data == null ? null : data.message));
                            }
                        }

                        @Override
                        public void onFailure(IOException e) {
                            // -1 marks a network failure, since no status or business code exists.
                            callback.onDestroyFailure(ERR_NET, ErrorResults.error(component.toString(), -1, e.getMessage()));
                        }
                    });
        }
    }

    static class Logger {
        void log(String msg) {
            LogService.getInstance().info("GreatWall", msg);
        }
    }
}
