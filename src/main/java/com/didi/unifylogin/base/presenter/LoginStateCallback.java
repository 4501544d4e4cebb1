/*
 * Extends LoginView with a notification that login has completed.
 */
package com.didi.unifylogin.base.presenter;

public interface LoginStateCallback extends LoginView {

    void onLoginCompleted();
}
