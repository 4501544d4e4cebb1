/*
 * Marker type with no fields or behavior.
 */
package com.didi.map.sdk.assistant.event;

public class ActionEvent {
}
