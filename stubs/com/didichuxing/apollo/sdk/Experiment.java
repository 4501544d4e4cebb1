// Stand-in for the remote-toggle SDK (outside code, not served by a registry): the parameters of a toggle.
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public final class Experiment {
    private final JSONObject params;

    Experiment(JSONObject params) {
        this.params = params;
    }

    /** The parameter's value, or def when the parameter is absent. */
    public Object getParam(String key, Object def) {
        return params == null || !params.has(key) ? def : params.opt(key);
    }
}
