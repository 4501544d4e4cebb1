/*
 * Decodes each push payload as OrderRealtimeFeeReqV2 with one shared Wire instance and passes the
 * message and that Wire to onReceived.
 */
package com.didi.sdk.foundation.push.didi.listener;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2;
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener;
import com.squareup.wire.Wire;


/**
 * Decodes a pushed realtime fee message and hands it to {@link #onReceived}.
 */
public class OrderFeeDiPushListener implements DiPushListener {
    private static final Wire WIRE = new Wire();

    @Override
    public void onPush(byte[] data) {
        OrderRealtimeFeeReqV2 msg;
        try {
            msg = WIRE.parseFrom(data, OrderRealtimeFeeReqV2.class);
        } catch (Exception e) {
            LogService.getInstance().error("OrderFeeDiPushListener -> bad realtime fee push", e);
            return;
        }
        onReceived(WIRE, msg);
    }

    /**
     * Does nothing here, so decoded messages go nowhere unless a subclass overrides it.
     */
    public void onReceived(Wire wire, OrderRealtimeFeeReqV2 msg) {
    }
}
