package com.didi.sdk.foundation.map.xmaprouter.data

/**
 * One hot area's marker: its image and, for a mix marker, the background it sits on.
 */
class RouteData(val markerUrl: String?, val backgroundUrl: String?)
