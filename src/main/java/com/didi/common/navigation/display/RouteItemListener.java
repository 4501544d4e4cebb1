/*
 * Declares a listener told of a selection, either without detail or with the chosen RouteItem.
 */
package com.didi.common.navigation.display;

import com.didi.common.navigation.data.RouteItem;

public interface RouteItemListener {
    void onItemSelected();
    void onRouteItemSelected(RouteItem aRouteItem);
}
