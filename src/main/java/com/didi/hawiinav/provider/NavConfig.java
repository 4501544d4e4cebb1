/*
 * Package-private fields with no accessors, so only same-package code such as NavProvider can set
 * or read them.
 */
package com.didi.hawiinav.provider;

import android.location.Location;

import com.didi.hawiinav.core.app.context.RouteData;

/**
 * Settings of one navigation session; NavStateSource.of(config) answers the engine from them.
 */
public class NavConfig {
    PositionSource positionSource;
    boolean recording;
    TrackRecorder trackRecorder;
    Object recorderConfig;
    Location staticPosition;
    boolean offlineMode;
    RouteData routeData;
    String name;
    RouteInfo routeInfo;
}
