/*
 * Declares a callback that receives source, destination and current route points.
 */
package com.didi.common.navigation.callback.listener;

import com.didi.common.map.model.LatLng;

public interface RoutePointCallback {
    public void onRoutePoints(LatLng src, LatLng des, LatLng cur);
}
