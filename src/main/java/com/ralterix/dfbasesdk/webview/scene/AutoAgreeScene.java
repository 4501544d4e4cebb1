/*
 * Scene for the face-agreement page that answers its signFaceAgreement action by posting events,
 * and on stop posts an empty AgreementEvent unless built for auto-agree.
 */
package com.ralterix.dfbasesdk.webview.scene;

import com.ralterix.dfbasesdk.event.AgreementEvent;
import com.ralterix.dfbasesdk.utils.EventUtils;
import com.ralterix.dfbasesdk.webview.CloseWebViewEvent;
import com.ralterix.dfbasesdk.webview.JsResult;

import org.json.JSONObject;

public class AutoAgreeScene implements Scene {

    private final boolean autoAgree;

    AutoAgreeScene(boolean autoAgree) {
        this.autoAgree = autoAgree;
    }

    @Override
    public boolean handle(String action, JSONObject params) {
        // action must be non-null, as a switch on a null String throws NullPointerException.
        switch (action) {
            case "signFaceAgreement":
                // optInt gives 0 when "agree" is missing or not numeric.
                int agree = params.optInt("agree");
                EventUtils.post(new JsResult(action)
                        .put("agree", agree).build());
                EventUtils.post(new AgreementEvent(agree));
                EventUtils.post(new CloseWebViewEvent());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void stop() {
        if(!autoAgree) {
            EventUtils.post(new AgreementEvent());
        }
    }
}
