/*
 * Two int fields of the listen mode's other data; Gson leaves each at 0 when it is absent.
 */
package com.didi.sdk.business.modesettings.model;

public class OtherData {
    public int autoGrabFlag;
    public int receiveLevelType;
}
