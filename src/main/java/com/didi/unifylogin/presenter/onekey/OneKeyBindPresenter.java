/*
 * Presenter of the bind page: one-key binding uses the inherited token request, and choosing
 * another phone becomes a page state.
 */
package com.didi.unifylogin.presenter.onekey;

import android.content.Context;

import com.didi.unifylogin.base.presenter.LoginMessenger;
import com.didi.unifylogin.base.presenter.LoginPresenter;
import com.didi.unifylogin.utils.LoginState;

/** Presenter of the one-key bind page. */
public class OneKeyBindPresenter extends LoginPresenter {

    public OneKeyBindPresenter(Callback callback, Context context, LoginMessenger loginParams) {
        super(callback, context, loginParams);
    }

    /** The user binds another phone number by hand. */
    public void doChangePhoneClick() {
        // Goes through Callback.showState; OneKeyLoginFragment turns it into a RESULT_STATE result
        // carrying "STATE_BIND_THIRD_PHONE".
        showState(LoginState.STATE_BIND_THIRD_PHONE);
    }

    /** Binds with the carrier's one-key token. */
    public void doLogin() {
        getThirdPartyToken();
    }
}
