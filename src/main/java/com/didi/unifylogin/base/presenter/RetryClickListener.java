/*
 * Retry button handler: starts a new token request on the presenter reached through owner.holder.
 */
package com.didi.unifylogin.base.presenter;

import android.view.View;

/**
 * Retry button of the other-way dialog: asks for the token again.
 */
class RetryClickListener implements View.OnClickListener {

    final ThirdPartyTokenFailRunnable owner;

    RetryClickListener(ThirdPartyTokenFailRunnable thirdPartyTokenFailRunnable) {
        owner = thirdPartyTokenFailRunnable;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored; OneKeyLoginFragment passes null.
        owner.holder.controller.getThirdPartyToken();
    }
}
