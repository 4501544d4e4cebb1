/*
 * Scene that stores a model and a web view id fixed at construction; handle answers false to every
 * action, and stop does nothing.
 */
package com.ralterix.dfbasesdk.webview.scene;

import org.json.JSONObject;

/**
 * Scene of the appeal page: keeps the page's model and web view id; consumes no action.
 */
public class AppealScene extends AbstractScene {

    private final String model;
    private final int webViewId;

    /**
     * Package-private, so only code in this package can create it.
     */
    AppealScene(String model, int webViewId) {
        this.model = model;
        this.webViewId = webViewId;
    }

    public String getModel() {
        return model;
    }

    @Override
    public boolean handle(String action, JSONObject params) {
        return false;
    }

    @Override
    public void stop() {
    }
}
