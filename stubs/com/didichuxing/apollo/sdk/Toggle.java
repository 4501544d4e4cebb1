// Stand-in for the remote-toggle SDK (outside code, not served by a registry): one toggle read from the toggle file.
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public final class Toggle {
    private final boolean allow;
    private final Experiment experiment;

    Toggle(boolean allow, JSONObject params) {
        this.allow = allow;
        this.experiment = new Experiment(allow ? params : null);
    }

    /** Whether the toggle is on. */
    public boolean isAllowed() {
        return allow;
    }

    /** The toggle's parameters; an off toggle's experiment gives every default. */
    public Experiment getExperiment() {
        return experiment;
    }
}
