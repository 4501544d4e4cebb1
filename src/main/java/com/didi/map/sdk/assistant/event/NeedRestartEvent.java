/*
 * Field-less event type; EventBusIndex routes it to the subscriber's needRestart method.
 */
package com.didi.map.sdk.assistant.event;

public class NeedRestartEvent {
}
