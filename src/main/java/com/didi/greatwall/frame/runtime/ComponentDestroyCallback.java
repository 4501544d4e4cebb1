/*
 * Handles the outcome of a component destroy request for a DestroyTask. On success it cleans up
 * the manager, destroys the component and reports success with the saved params. On failure it
 * destroys the component without cleanup and forwards the error type and body to the task's
 * listener.
 */
package com.didi.greatwall.frame.runtime;

import com.didi.greatwall.frame.http.ComponentInitResponse;

import org.json.JSONObject;

class ComponentDestroyCallback implements ComponentManager.DestroyCallback {
    final ComponentManager.DestroyTask owner;
    final JSONObject params;

    ComponentDestroyCallback(ComponentManager.DestroyTask owner, JSONObject params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void onDestroySuccess(ComponentInitResponse response) {
        // Cleanup runs only on the success path, and before the component is destroyed.
        owner.manager.cleanup();
        owner.manager.logger.log(owner.component + " component destroy");
        owner.component.destroy();
        owner.manager.onComponentSuccess(owner.listener, params);
    }

    @Override
    public void onDestroyFailure(int errType, JSONObject err) {
        owner.manager.logger.log(owner.component + " component destroy");
        owner.component.destroy();
        owner.manager.onComponentFailure(owner.listener, errType, err);
    }

}
