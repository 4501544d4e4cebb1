/*
 * Mutable settings that a login page hands to its presenter: whether a back control shows and
 * which login scene applies.
 */
package com.didi.unifylogin.base.presenter;

import com.didi.unifylogin.base.net.LoginScene;

/** Settings a login page passes along to its presenter and host. */
public class LoginMessenger {
    private boolean showBack;
    /**
     * null until setLoginScene is called.
     */
    private LoginScene scene;

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }

    public void setLoginScene(LoginScene scene) {
        this.scene = scene;
    }

    public LoginScene getScene() {
        return scene;
    }
}
