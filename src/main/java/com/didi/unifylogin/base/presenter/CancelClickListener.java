/*
 * Click handler for the cancel button of the authorize-failed dialog built by
 * ThirdPartyTokenFailRunnable; on click it sends one tracking event.
 */
package com.didi.unifylogin.base.presenter;

import android.view.View;

import com.didi.unifylogin.utils.TrackEvent;

class CancelClickListener implements View.OnClickListener {

    final ThirdPartyTokenFailRunnable owner;

    CancelClickListener(ThirdPartyTokenFailRunnable thirdPartyTokenFailRunnable) {
        owner = thirdPartyTokenFailRunnable;
    }

    @Override
    public void onClick(View v) {
        new TrackEvent("pub_passport_app_login_other_cancel_ck").track();
    }
}
