/*
 * Extends MapBase with whole-map control: camera moves and animation, zoom limits, margins,
 * anchors and size, layers such as buildings, indoor and traffic, gestures, and attaching markers,
 * polylines and their listeners. Every member except setBitmapIcon declares
 * MapNotExistApiException, so callers must catch or propagate it on nearly every call.
 */
package com.didi.common.map.control;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

import com.didi.common.map.Map;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

public interface MapDelegate extends MapBase{

    void setBuildingsEnabled(boolean isEnable) throws MapNotExistApiException;

    boolean isBuildingsEnabled() throws MapNotExistApiException;

    void clear() throws MapNotExistApiException;

    void setIndoorEnabled(boolean enable) throws MapNotExistApiException;

    List<LatLng> getPoints() throws MapNotExistApiException;

    void setMapStyle(String mapStyleJson) throws MapNotExistApiException;

    void setTrafficEnabled(boolean enabled) throws MapNotExistApiException;

    CameraPosition getCameraPosition() throws MapNotExistApiException;

    void setRotateGesturesEnabled(boolean enable) throws MapNotExistApiException;

    /**
     * Takes a Marker and returns a Map.OnMarkerDragListener; addPolyline has the same shape but
     * returns a Map.OnPolylineClickListener.
     */
    Map.OnMarkerDragListener addMarker(Marker markerOptions) throws MapNotExistApiException;

    /**
     * Overloaded with the int version below; Java picks by argument type, so setMaxZoomLevel(18)
     * binds to the int overload and setMaxZoomLevel(18f) to this one.
     */
    void setMaxZoomLevel(float maxZoomLevel) throws MapNotExistApiException;

    void setMapMargin(float leftmargin,float direction) throws MapNotExistApiException;

    void setMaxZoomLevel(int maxZoomLevel) throws MapNotExistApiException;

    void setCenterPoint(PointF centerPoint) throws MapNotExistApiException;

    void setMapId(String mapId) throws MapNotExistApiException;

    void setMyLocationEnabled(boolean isMyLocationEnabled) throws MapNotExistApiException;

    Rect getPadding() throws MapNotExistApiException;

    Map.OnPolylineClickListener addPolyline(Marker lineOptions) throws MapNotExistApiException;

    void setBearing(float bearing) throws MapNotExistApiException;

    void setMapAnchor(float topBottomAnchor, float leftRightAnchor) throws MapNotExistApiException;

    void setMinZoomLevel(int minZoomLevel) throws MapNotExistApiException;

    void setMapSize(int mapSizeW, int mapSizeH) throws MapNotExistApiException;

    void setMyLocationIcon(final Context context, BitmapDescriptor locationIcon) throws MapNotExistApiException;

    void setAnchorPoint(PointF pointF) throws MapNotExistApiException;

    /**
     * This setter and the four listener setters after it each pair a callback with a specific
     * Marker rather than with the whole map.
     */
    void setInfoWindowAdapter(Map.InfoWindowAdapter infoWindowAdapter, Marker marker) throws MapNotExistApiException;

    void setOnMarkerClickListener(Map.OnMarkerClickListener markerClickListener, Marker marker) throws MapNotExistApiException;

    void setOnPolylineClickListener(Map.OnPolylineClickListener polylineClickListener, Marker marker) throws MapNotExistApiException;

    void setOnMarkerDragListener(Map.OnMarkerDragListener markerDragListener, Marker marker) throws MapNotExistApiException;

    void setOnMapListener(Map.OnMapListener onMapListener, Marker marker) throws MapNotExistApiException;

    void setCenter(LatLng latLng) throws MapNotExistApiException;

    void animate(Animation animation) throws MapNotExistApiException;

    void animateCamega(com.didi.common.map.model.animation.AnimationSet animation) throws MapNotExistApiException;

    void moveCamera(CameraUpdate position) throws MapNotExistApiException;

    /**
     * The only member here that declares no MapNotExistApiException, so callers need no handler
     * for it.
     */
    void setBitmapIcon(com.didi.common.map.model.BitmapView bitmapView, BitmapDescriptor bitmapDescriptor);

    /**
     * Takes a String, while the inherited getTag returns Object, so a caller treating the tag as a
     * String needs a cast.
     */
    void setTag(String tag) throws MapNotExistApiException;

    PointF getCenterPoint() throws MapNotExistApiException;

    /**
     * isRotateGesturesEnabled and isOverlookEnabled are also declared in MapUiSettings; a class
     * implementing both interfaces satisfies each pair with a single method.
     */
    boolean isRotateGesturesEnabled() throws MapNotExistApiException;

    void setScaleControlsEnabled(boolean isEnable) throws MapNotExistApiException;

    void setZoomControlsEnabled(boolean isEnable) throws MapNotExistApiException;

    boolean isZoomControlsEnabled() throws MapNotExistApiException;

    boolean isOverlookEnabled() throws MapNotExistApiException;
}
