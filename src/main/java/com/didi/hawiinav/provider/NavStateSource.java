/*
 * Each call to of builds a new NavProvider around the given NavConfig, so two calls give two
 * distinct views.
 */
package com.didi.hawiinav.provider;

import com.didi.hawiinav.core.app.context.RouteData;

/**
 * Read-only view of one navigation session's state.
 */
public interface NavStateSource {
    PositionSource getPositionSource();

    PositionProvider getRecorder();

    int getRecordState();

    boolean isOfflineMode();

    RouteData getRouteData();

    String getName();

    RouteInfo getRouteInfo();

    boolean isReady();

    static NavStateSource of(NavConfig config) {
        return new NavProvider(config);
    }
}
