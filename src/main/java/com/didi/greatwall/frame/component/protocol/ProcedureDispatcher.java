/*
 * Turns a chosen procedure id into a result. The callback gets code 0 and a one-key JSON object,
 * or code 4 if building that object fails.
 */
package com.didi.greatwall.frame.component.protocol;

import com.didi.greatwall.api.ResultCallback;
import com.didichuxing.dfbasesdk.act.DFBaseAct;

import org.json.JSONException;
import org.json.JSONObject;

public class ProcedureDispatcher {
    public static final String KEY_PROCEDURE_ID = "procedureId";

    /**
     * Hands the chosen procedure id to the result callback as {"procedureId": id} with code 0.
     */
    public static void dispatch(DFBaseAct act, String procedureId, ProtocolComponent component, ResultCallback callback) {
        try {
            callback.onResult(0, new JSONObject().put(KEY_PROCEDURE_ID, procedureId));
        } catch (JSONException e) {
            // Code 4 comes with a null result, so callbacks must check for null before reading
            // fields.
            callback.onResult(4, null);
        }
    }
}
