/*
 * Starts a component session by storing it and its callback in ComponentConfig's static fields,
 * then initialising reporting and the activity helper with the session id.
 */
package com.didi.greatwall.frame.runtime;

import com.didi.greatwall.api.ResultCallback;
import com.didi.greatwall.frame.component.act.ActComponentHelper;
import com.didi.greatwall.frame.component.procedure.ComponentConfig;
import com.didi.greatwall.frame.report.ReportManager;

public class ComponentSetup {
    public static void init(ComponentSession component, ResultCallback callback){
        ComponentConfig.currentComponent = component;
        ComponentConfig.currentResultCallback = callback;
        ReportManager.getInstance().init(component.getId(), component);
        ActComponentHelper.init(component.getId());
    }
}
