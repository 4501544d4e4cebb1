/*
 * Handles a failed third-party token fetch for a LoginPresenter session: it shows a failure toast,
 * clears OneKeyCache and logs the scene and the retryable flag. Then exactly one outcome follows.
 * A retryable failure in the third-party one-key bind scene moves to the bind-phone state. A
 * retryable failure with the cache enabled, more than two recorded failures and one-key enabled
 * opens a retry-or-other-way dialog. Every other case shows a token error toast.
 */
package com.didi.unifylogin.base.presenter;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.api.OneKeyApi;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.onekey.OneKeyCache;
import com.didi.unifylogin.utils.LogUtil;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.utils.TrackEvent;

class ThirdPartyTokenFailRunnable implements Runnable {

    /**
     * Session supplying the controller (context, callback, params, log tag) and the failure being
     * handled.
     */
    final LoginPresenter.Session holder;

    ThirdPartyTokenFailRunnable(LoginPresenter.Session holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.controller.callback.showToast(holder.controller.context.getString(R.string.login_unify_login_fail));
        OneKeyCache.clear();
        LogUtil.log(holder.controller.logTag + "getThirdPartyToken() onFailure :"
                + (holder.controller.loginParams != null ? holder.controller.loginParams.getScene().getName() : null)
                + "  " + holder.failure.isRetryable());
        // The early return keeps the bind scene from also reaching the dialog or the final toast.
        if (holder.controller.loginParams != null && holder.controller.loginParams.getScene() == LoginScene.SCENE_THIRD_ONE_BIND_LOGIN && holder.failure.isRetryable()) {
            holder.controller.callback.showToast(R.string.login_unify_onekey_get_token_error);
            new TrackEvent("pub_authorized_login_oauth_fail_sw").track();
            holder.controller.showState(LoginState.STATE_BIND_THIRD_PHONE);
            return;
        }
        if (holder.failure.isRetryable() && OneKeyCache.isEnabled()) {
            int failCount = OneKeyCache.getFailCount();
            // With failCount 3 and one-key enabled the dialog is shown; at 2 or less control falls
            // through to the error toast.
            if (failCount > 2 && OneKeyApi.isOneKeyEnabled()) {
                // A source of "oneKeyCL" is tracked as 2, any other source as 1.
                int tokenFrom = "oneKeyCL".equals(holder.failure.getSource()) ? 2 : 1;
                new TrackEvent("pub_passport_app_login_other_sw").putParam("token_from", tokenFrom).track();
                holder.controller.callback.showDialog(
                        holder.controller.context.getString(R.string.login_unify_login_authorize_failed),
                        holder.controller.context.getString(R.string.login_unify_login_with_other_way),
                        holder.controller.context.getString(R.string.login_unify_third_hint),
                        holder.controller.context.getString(R.string.login_unify_third_party_cancel_btn),
                        new RetryClickListener(ThirdPartyTokenFailRunnable.this),
                        new CancelClickListener(ThirdPartyTokenFailRunnable.this));
                return;
            }
        }
        holder.controller.callback.showToast(R.string.login_unify_onekey_get_token_error);
    }
}
