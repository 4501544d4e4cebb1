/*
 * Handles a tap on one procedure button described by the server. It dispatches the button's
 * procedure id through ProcedureDispatcher with the stored activity, protocol component and result
 * callback. It then reports the click under the caller's report key, and adds a second report when
 * the button text contains a fixed substring.
 */
package com.didi.greatwall.frame.component.procedure;

import android.text.TextUtils;
import android.view.View;

import com.didi.greatwall.api.ResultCallback;
import com.didi.greatwall.frame.component.protocol.ProcedureDispatcher;
import com.didi.greatwall.frame.component.protocol.ProtocolComponent;
import com.didi.greatwall.frame.http.data.ProcedureResult;
import com.didi.greatwall.frame.report.ReportManager;
import com.didichuxing.dfbasesdk.act.DFBaseAct;

import java.util.Collections;

final class ButtonClickListener implements View.OnClickListener {
    final DFBaseAct act;
    final ProcedureResult.Buttons button;
    final ProtocolComponent protocolComponent;
    final ResultCallback callback;
    final String reportKey;

    ButtonClickListener(DFBaseAct act, ProcedureResult.Buttons button, ProtocolComponent protocolComponent,
                        ResultCallback callback, String reportKey) {
        this.act = act;
        this.button = button;
        this.protocolComponent = protocolComponent;
        this.callback = callback;
        this.reportKey = reportKey;
    }

    @Override
    public void onClick(View v) {
        ProcedureDispatcher.dispatch(act, button.procedureId, protocolComponent, callback);
        ReportManager.getInstance().report(reportKey,
                Collections.singletonMap("detail", button.text + "_" + button.procedureId));
        // The isEmpty check also covers a null text, which would otherwise throw in contains.
        if (!TextUtils.isEmpty(button.text) && button.text.contains("开始")){
            ReportManager.getInstance().report("55",
                    Collections.singletonMap("detail", button.text + "_" + button.procedureId));
        }
    }
}
