/*
 * Declares the display operations of a navigation screen. They cover showing or hiding navigation
 * mode, a spinner and loading state, and a text line set plainly, by resource, or with an icon,
 * color or style. They also cover a title, the current route item and route data, and passed route
 * ids. The car, destination and route overlays each get visibility, icon and title controls.
 */
package com.didi.common.navigation.display;

import android.graphics.drawable.Drawable;

import com.didi.common.navigation.data.RouteData;
import com.didi.common.navigation.data.RouteItem;
import com.didi.common.navigation.data.TextStyle;

public interface NavigationView {
    // 隐藏/显示导航
    void hideNaviMode();
    void showNaviMode();

    void showSpinner();
    void hideSpinner();
    void setLoading(boolean isLoading);
    void setLoadingWithAnim(boolean isLoading, boolean shouldShowAnim);
    void setTextWithStyle(String iconName, TextStyle textStyle);
    void setTextWithIcon(String iconName, Drawable drawable);
    void setTextWithColor(String text, int hexColorString);
    void setTextVisible(boolean visible);
    void setIconWithText(String text, Drawable drawable);
    void setText(String text);
    void setTextRes(int resId);
    void hideText();
    void setTitle(String title);
    void setRouteItem(RouteItem currentRouteItem);
    void setRouteData(RouteData routeData);
    /**
     * Takes a count alongside the array of route ids, so callers pass both rather than relying on
     * the array's own size.
     */
    void setPassedRouteIds(int length, long[] routeIds);
    void setTopPadding(int pixel);
    void clearMarkers();
    void setCarVisible(boolean visible);
    void setCarTitle(String aCarTitle);
    void setCarIconRes(int resId);
    void showCarMarker();
    void hideCarMarker();
    void setDestinationVisible(boolean visible);
    void setDestinationIconRes(int resId);
    void setDestinationTitle(String aDestTitle);
    void showDestinationMarker();
    void hideDestinationMarker();
    /**
     * Route display has three kinds of control: a visibility flag, show and hide overlay calls,
     * and a reset of the route view.
     */
    void setRouteVisible(boolean visible);
    void resetRouteView();
    void showRouteOverlay();
    void hideRouteOverlay();
    void onSetDistanceToNextEvent(int distanceToNextEvent);
}
