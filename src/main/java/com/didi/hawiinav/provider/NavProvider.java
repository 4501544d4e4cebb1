/*
 * Serves navigation state from a shared NavConfig through the NavStateSource interface, reading
 * its fields on each call. getRecorder also writes a newly created recorder back into that config
 * so later calls reuse it.
 */
package com.didi.hawiinav.provider;

import com.didi.hawiinav.core.app.context.RouteData;

class NavProvider implements NavStateSource {
    /**
     * Shared with whoever built it; getRecorder stores its recorder here.
     */
    final NavConfig nav;

    NavProvider(NavConfig nav) {
        this.nav = nav;
    }

    @Override
    public PositionSource getPositionSource() {
        return nav.positionSource;
    }

    // While recording, reuses a lazily created recorder; otherwise wraps the static position.
    @Override
    public PositionProvider getRecorder() {
        if (nav.recording) {
            if (nav.trackRecorder == null) {
                nav.trackRecorder = new TrackRecorder();
            }
            // Reapplied on every call, so a changed recorderConfig takes effect next time, while
            // null keeps the earlier setting.
            if (nav.recorderConfig != null) {
                nav.trackRecorder.setConfig(nav.recorderConfig);
            }
            return nav.trackRecorder;
        } else {
            // A fresh wrapper each call, reading staticPosition at that moment.
            return new StaticPositionSource(nav.staticPosition);
        }
    }

    // 0 while recording, 1 otherwise.
    @Override
    public int getRecordState() {
        if (nav.recording) {
            return 0;
        }
        return 1;
    }

    @Override
    public boolean isOfflineMode() {
        return nav.offlineMode;
    }

    @Override
    public RouteData getRouteData() {
        return nav.routeData;
    }

    @Override
    public String getName() {
        return nav.name;
    }

    @Override
    public RouteInfo getRouteInfo() {
        return nav.routeInfo;
    }

    @Override
    public boolean isReady() {
        // Ready regardless of config contents.
        return true;
    }
}
