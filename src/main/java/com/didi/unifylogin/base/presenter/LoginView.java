/*
 * Contract for login pages, through which callers switch scenes and states, report success or
 * failure, and control loading and error dialogs.
 */
package com.didi.unifylogin.base.presenter;

import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.utils.LoginState;

/**
 * 登录相关页面需要实现的接口
 */
public interface LoginView {

    /**
     * Reads the scene the page holds, next to showScene, which changes what is shown.
     */
    LoginScene getLoginScene();

    // 展示登录页面
    void showScene(LoginScene scene);

    // 保存LoginState
    void setLoginState(LoginState state);

    // 登录成功
    void onLoginSuccess(BaseLoginSuccessResponse loginSuccessInfo);

    // 登录失败
    void onLoginFailed();

    void showState(LoginState state);

    // 获取重连次数
    int getRetryCount();

    // 隐藏加载界面
    void dismissLoading();

    // 展示错误信息对话框
    void showFailureDialog();
}
