/*
 * Static state only: each init call replaces the stored id, so the latest caller wins.
 */
package com.didi.greatwall.frame.component.act;

/**
 * Keeps the id of the session whose activities are running.
 */
public class ActComponentHelper {
    private static String sessionId;

    public static void init(String id) {
        sessionId = id;
    }
}
