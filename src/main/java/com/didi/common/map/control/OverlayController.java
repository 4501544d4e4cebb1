/*
 * Declares controls for a single overlay on top of MapBase: drawing order through z-index and
 * priority, alpha, bearing, color, image, points and dash pattern, animations, and binding to a
 * map via setMap. Every member declares MapNotExistApiException.
 */
package com.didi.common.map.control;

import android.graphics.Bitmap;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.OverlayOptions;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

public interface OverlayController extends MapBase {
    public void setZIndex(int index) throws MapNotExistApiException;

    public void setAlpha(int alpha) throws MapNotExistApiException;

    void setPriority(int priority) throws MapNotExistApiException;

    /**
     * Bearing is a double here but a float in MapDelegate.setBearing; a float argument widens to
     * double automatically.
     */
    void setBearing(double bearing) throws MapNotExistApiException;

    void setColor(int color) throws MapNotExistApiException;

    void setImage(Bitmap bitmap) throws MapNotExistApiException;

    void setMap(Map.OnOverlayListener specificMap, com.didi.common.map.model.MapOverlay mapView) throws MapNotExistApiException;

    void startAnimation(Animation animation) throws MapNotExistApiException;

    void animateTo(com.didi.common.map.model.animation.AnimationSet animation) throws MapNotExistApiException;

    /**
     * Takes a whole OverlayOptions, while the setters around it change one property at a time.
     */
    void setOptions(OverlayOptions options) throws MapNotExistApiException;

    void setPoints(List<LatLng> points) throws MapNotExistApiException;

    void setPattern(OverlayOptions.PatternItem[] array) throws MapNotExistApiException;
}
