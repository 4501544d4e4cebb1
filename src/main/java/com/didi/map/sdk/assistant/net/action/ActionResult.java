package com.didi.map.sdk.assistant.net.action;

/**
 * Server result of one assistant action.
 */
public class ActionResult {
}
