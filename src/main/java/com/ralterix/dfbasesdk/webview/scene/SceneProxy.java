package com.ralterix.dfbasesdk.webview.scene;

import org.json.JSONObject;

/**
 * Default scene that forwards every call to a no-op scene.
 */
public class SceneProxy extends AbstractScene {

    /**
     * Always a NoOpScene, so handle returns false for every action and stop only logs.
     */
    private Scene delegate = new NoOpScene();

    @Override
    public boolean handle(String action, JSONObject params) {
        return delegate.handle(action, params);
    }

    @Override
    public void stop() {
        delegate.stop();
    }
}
