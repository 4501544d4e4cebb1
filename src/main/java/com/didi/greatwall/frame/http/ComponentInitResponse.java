/*
 * Adds public session id and component name fields to BaseData's code and message.
 */
package com.didi.greatwall.frame.http;

public class ComponentInitResponse extends BaseData {
    public String sessionId;
    public String componentName;
}
