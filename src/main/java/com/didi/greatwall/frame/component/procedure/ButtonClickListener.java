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

/**
 * Dispatches the button's procedure first, then reports the click under the key given as
 * clickCode.
 */
final class ButtonClickListener implements View.OnClickListener {
    final DFBaseAct act;
    final ProcedureResult.Buttons buttons;
    final ProtocolComponent protocolComponent;
    final ResultCallback callback;
    final String reportKey;

    ButtonClickListener(DFBaseAct act, ProcedureResult.Buttons buttons, ProtocolComponent protocolComponent,
                        ResultCallback callback, String reportKey) {
        this.act = act;
        this.buttons = buttons;
        this.protocolComponent = protocolComponent;
        this.callback = callback;
        this.reportKey = reportKey;
    }

    @Override
    public void onClick(View v) {
        ProcedureDispatcher.dispatch(act, buttons.procedureId, protocolComponent, callback);
        ReportManager.getInstance().report(reportKey,
                Collections.singletonMap("detail", buttons.text + "_" + buttons.procedureId));
        // Buttons whose text contains this literal get a second report under key "55". Both
        // reports send text and procedureId joined by "_", e.g. "Go_7".
        if (!TextUtils.isEmpty(buttons.text) && buttons.text.contains("开始")){
            ReportManager.getInstance().report("55",
                    Collections.singletonMap("detail", buttons.text + "_" + buttons.procedureId));
        }
    }
}
