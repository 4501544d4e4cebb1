/*
 * Declares no methods and only nests six empty listener and adapter interfaces that other code can
 * implement.
 */
package com.didi.common.map;

/**
 * The map engine's facade; here only its listener types are named.
 */
public interface Map {
    interface OnMarkerDragListener {}

    interface OnPolylineClickListener {}

    interface InfoWindowAdapter {}

    interface OnMarkerClickListener {}

    interface OnMapListener {}

    interface OnOverlayListener {}
}
