/*
 * Holds constants for intent extras, request codes and a finish broadcast action, plus two mutable
 * static fields for the running component session and its result callback.
 */
package com.didi.greatwall.frame.component.procedure;

import com.didi.greatwall.api.ResultCallback;
import com.didi.greatwall.frame.runtime.ComponentSession;

public class ComponentConfig {
    public static final String KEY_COMPONENT_NAME = "component_name";
    public static final int REQUEST_CODE_START = 100;
    public static final int REQUEST_CODE_FINISH = 101;
    public static final String ACTIVITY_FINISH_ACTION = "ACTIVITY_FINISH_ACTION";
    public static final String KEY_COMPONENT = "component";
    public static final String KEY_RESULT_PARAMS = "result_params";
    /**
     * ComponentSetup.init sets both static fields, so each later init replaces the previous
     * session and callback.
     */
    public static ComponentSession currentComponent;
    public static ResultCallback currentResultCallback;

}
