/*
 * Pairs a server session id with a component name, and toString gives the name used as the
 * component field in error JSON. destroy clears the shared ComponentConfig slots only when this
 * session is current.
 */
package com.didi.greatwall.frame.runtime;

import com.didi.greatwall.frame.component.procedure.ComponentConfig;

/**
 * One running component, known to the server by its session id.
 */
public class ComponentSession {
    private final String id;
    private final String name;

    public ComponentSession(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    /** Stops being the current component. */
    public void destroy() {
        // Identity check, so destroying an older session never clears a newer session's current
        // component or callback.
        if (ComponentConfig.currentComponent == this) {
            ComponentConfig.currentComponent = null;
            ComponentConfig.currentResultCallback = null;
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
