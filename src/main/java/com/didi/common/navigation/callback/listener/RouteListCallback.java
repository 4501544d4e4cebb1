/*
 * Declares a callback that receives a list of RouteInfo route results.
 */
package com.didi.common.navigation.callback.listener;

import java.util.List;

import com.didi.common.navigation.data.RouteInfo;

public interface RouteListCallback {
    public void onRouteList(List<RouteInfo> routes);
}
