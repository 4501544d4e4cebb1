/*
 * Empty interface; implementers such as TrackRecorder take on no methods.
 */
package com.didi.hawiinav.provider;

public interface PositionProvider {
}
