/*
 * Declares UI and gesture switches for a map: zoom, tilt, scroll, rotate, fling and double-tap
 * gestures, compass, scale bar, zoom controls and logo placement. Getters exist only for scroll,
 * compass, rotate, logo and overlook state. All members but setLogoPosition and
 * setZoomControlsLayoutParams declare MapNotExistApiException.
 */
package com.didi.common.map.control;

import android.widget.RelativeLayout;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MapUiSettings {

    /**
     * 设置地图是否允许缩放手势。
     *
     * @param enableZoom 允许手势缩放
     * @throws MapNotExistApiException
     */
    void setZoomGesturesEnabled(boolean enableZoom) throws MapNotExistApiException;

    /**
     * 设置地图是否允许地图偏斜手势。
     *
     * @param enableDeviate 是否允许偏斜。
     * @throws MapNotExistApiException
     */
    void setTiltGesturesEnabled(boolean enableDeviate) throws MapNotExistApiException;

    /**
     * 是否允许使用滑动手势值。
     *
     * @param enableScroll 是否允许滑动
     * @throws MapNotExistApiException
     */
    void setScrollGesturesEnabled(boolean enableScroll) throws MapNotExistApiException;

    /**
     * 判断是否允许使用滑动手势
     * @return 是否允许滑动
     * @throws MapNotExistApiException
     */
    boolean isScrollGesturesEnabled() throws MapNotExistApiException;

    /**
     * Both this and setLogoGravity take an int gravity; only setLogoGravity declares
     * MapNotExistApiException.
     */
    void setLogoPosition(int gravity);

    void setCompassEnabled(boolean enable) throws MapNotExistApiException;

    boolean isCompassEnabled() throws MapNotExistApiException;

    void setScaleControlsVisible(boolean visible) throws MapNotExistApiException;

    void setRotateGesturesEnabled(boolean enableRotate) throws MapNotExistApiException;

    boolean isRotateGesturesEnabled() throws MapNotExistApiException;

    void setLogoGravity(int gravity) throws MapNotExistApiException;

    /**
     * Takes a gravity and then four margins in left, top, right, bottom order, the same layout
     * setZoomControlsMargin uses.
     */
    void setCompassMargin(int gravity, int left, int top, int right, int bottom) throws MapNotExistApiException;

    void setLogoEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isLogoEnabled() throws MapNotExistApiException;

    void setScaleControlPosition(int anchor) throws MapNotExistApiException;

    void setLogoOffset(int startMargin, int bottomMargin) throws MapNotExistApiException;

    void setZoomControlsMargin(int gravity, int left, int top, int right, int bottom) throws MapNotExistApiException;

    /**
     * Takes Android RelativeLayout.LayoutParams directly, unlike the int-based margin setter
     * above, and declares no MapNotExistApiException.
     */
    void setZoomControlsLayoutParams(RelativeLayout.LayoutParams layoutParams);

    void setOverlookEnabled(boolean enable) throws MapNotExistApiException;

    boolean isOverlookEnabled() throws MapNotExistApiException;

    void setDoubleClickZoomEnabled(boolean enabled) throws MapNotExistApiException;

    void setFlingEnabled(boolean enabled) throws MapNotExistApiException;

    void setDoubleTapEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * Declared alongside the per-gesture setters with no stated ordering between them, so its
     * effect on earlier individual settings is left to the implementation.
     */
    void setAllGesturesEnabled(boolean enabled) throws MapNotExistApiException;

}
