/*
 * Login scenes, each carrying the string that getName returns in place of the constant's name.
 */
package com.didi.unifylogin.base.net;

public enum LoginScene {
    SCENE_THIRD_ONE_BIND_LOGIN("third_one_bind_login");

    private final String name;

    LoginScene(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
