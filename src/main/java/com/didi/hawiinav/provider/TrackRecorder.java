/*
 * setConfig replaces the stored config on each call, and a null value is accepted and stored.
 */
package com.didi.hawiinav.provider;

/**
 * Records the GPS track of a navigation session while recording is on.
 */
public class TrackRecorder implements PositionProvider {
    Object config;

    public void setConfig(Object config) {
        this.config = config;
    }
}
