/*
 * Wraps the SDK's toggle and experiment in local types; each getToggle and getExperiment call
 * makes a new wrapper over the SDK object.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;

/**
 * Remote toggles, read through the Apollo SDK.
 */
public class ApolloApi {
    private static final ApolloApi INSTANCE = new ApolloApi();

    public static ApolloApi get() {
        return INSTANCE;
    }

    public Toggle getToggle(String name) {
        return new Toggle(Apollo.getToggle(name));
    }

    public static class Toggle {
        private final com.didichuxing.apollo.sdk.Toggle toggle;

        Toggle(com.didichuxing.apollo.sdk.Toggle toggle) {
            this.toggle = toggle;
        }

        public boolean isAllowed() {
            // Forwards to the SDK toggle; if the SDK handed back a null toggle, this call would
            // throw NullPointerException.
            return toggle.isAllowed();
        }

        public Experiment getExperiment() {
            return new Experiment(toggle.getExperiment());
        }
    }

    public static class Experiment {
        private final com.didichuxing.apollo.sdk.Experiment experiment;

        Experiment(com.didichuxing.apollo.sdk.Experiment experiment) {
            this.experiment = experiment;
        }

        public Object getParam(String key, Object def) {
            // Returns an untyped Object, so callers cast it, and a wrong type fails at their cast.
            return experiment.getParam(key, def);
        }
    }
}
