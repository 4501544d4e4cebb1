/*
 * Declares a listener told of a chosen route as segments with a title, or that none was chosen.
 */
package com.didi.common.navigation.display;

import java.util.ArrayList;

import com.didi.common.navigation.data.RouteSegment;

public interface RouteSelectListener {
    void onSelectRoute(ArrayList<RouteSegment> routeSegments, String title);
    void onSelectNone();
}
