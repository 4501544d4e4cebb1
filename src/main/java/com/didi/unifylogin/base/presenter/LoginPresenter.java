/*
 * Drives one-key login for a page: getThirdPartyToken asks OneKeyTokenService for a token, records
 * the outcome in OneKeyCache and reports to the page through Callback. A success caches the token,
 * which resets the failure count, and hands it to onLoginSuccess. A failure raises the count and
 * at once runs ThirdPartyTokenFailRunnable with a Session holding this presenter and the failure,
 * through which a retry reaches this same presenter again.
 */
package com.didi.unifylogin.base.presenter;

import android.content.Context;
import android.view.View;

import com.didi.unifylogin.onekey.OneKeyCache;
import com.didi.unifylogin.utils.LoginState;

import onekeyauth.OneKeyTokenService;

/** Presenter of a login page: asks the carrier's one-key service for a token and tells the page. */
public class LoginPresenter {

    /** What a login page shows for its presenter. */
    public interface Callback {
        void showToast(String msg);

        void showToast(int resId);

        void showDialog(String title, String msg, String positive, String negative,
                View.OnClickListener positiveListener, View.OnClickListener negativeListener);

        void showState(LoginState state);

        void onLoginSuccess(String token);
    }

    /** One failed token request. */
    static class Session {
        /**
         * The presenter on which a retry calls getThirdPartyToken again.
         */
        final LoginPresenter controller;
        final OneKeyTokenService.Failure failure;

        Session(LoginPresenter controller, OneKeyTokenService.Failure failure) {
            this.controller = controller;
            this.failure = failure;
        }
    }

    final Callback callback;
    final Context context;
    final LoginMessenger loginParams;
    /**
     * The runtime class name plus a space, such as "OneKeyBindPresenter " for the bind presenter.
     */
    final String logTag = getClass().getSimpleName() + " ";

    public LoginPresenter(Callback callback, Context context, LoginMessenger loginParams) {
        this.callback = callback;
        this.context = context;
        this.loginParams = loginParams;
    }

    public void getThirdPartyToken() {
        OneKeyTokenService.requestToken(new OneKeyTokenService.Callback() {
            @Override
            public void onToken(String token) {
                // Cached before the page hears of it, so the page's handler already finds the
                // token in OneKeyCache.
                OneKeyCache.put(token);
                callback.onLoginSuccess(token);
            }

            @Override
            public void onFailure(OneKeyTokenService.Failure failure) {
                // Counted before the failure handler runs, so the handler sees the new count; the
                // first failure reads 1.
                OneKeyCache.recordFailure();
                // Runs synchronously on the thread that delivered the failure.
                new ThirdPartyTokenFailRunnable(new Session(LoginPresenter.this, failure)).run();
            }
        });
    }

    /**
     * Passes a state change straight to the page.
     */
    public void showState(LoginState state) {
        callback.showState(state);
    }
}
