package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.thirtytwocrainzbdu;
import com.didichuxing.apollo.sdk.thirtytwosglpppbn_2;

/**
 * Remote toggles, read through the Apollo SDK.
 */
public class ApolloApi {
    private static final ApolloApi INSTANCE = new ApolloApi();

    public static ApolloApi get() {
        return INSTANCE;
    }

    public Toggle getToggle(String name) {
        return new Toggle(thirtytwosglpppbn_2.thirtytwosglpppbn(name));
    }

    public static class Toggle {
        private final thirtytwocrainzbdu toggle;

        Toggle(thirtytwocrainzbdu toggle) {
            this.toggle = toggle;
        }

        public boolean isAllowed() {
            return toggle.thirtytwookknisonc();
        }

        public Experiment getExperiment() {
            return new Experiment(toggle.thirtytwolzzjfxmx());
        }
    }

    public static class Experiment {
        private final com.didichuxing.apollo.sdk.Experiment experiment;

        Experiment(com.didichuxing.apollo.sdk.Experiment experiment) {
            this.experiment = experiment;
        }

        public Object getParam(String key, Object def) {
            return experiment.thirtytwosglpppbn(key, def);
        }
    }
}
