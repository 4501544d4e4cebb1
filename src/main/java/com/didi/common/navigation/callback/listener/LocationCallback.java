/*
 * Declares a callback that receives a bearing, a position, and whether the position matched.
 */
package com.didi.common.navigation.callback.listener;

import com.didi.common.map.model.LatLng;

public interface LocationCallback {
    public void onLocation(float bearing, LatLng point, boolean matched);
}
