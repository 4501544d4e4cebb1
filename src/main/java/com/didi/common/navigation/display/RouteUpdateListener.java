/*
 * Declares route operations: set or update segments with a title, clear the data, and start, stop
 * or reset the route.
 */
package com.didi.common.navigation.display;

import java.util.ArrayList;

import com.didi.common.navigation.data.RouteSegment;

public interface RouteUpdateListener {
    void setRouteWithTitle(ArrayList<RouteSegment> aRouteSegments, String aTitle);
    void updateRouteWithTitle(ArrayList<RouteSegment> aRouteSegments, String aTitle);
    void clearRouteData();
    void stopRoute();
    void resetRoute();
    void startRoute();
}
