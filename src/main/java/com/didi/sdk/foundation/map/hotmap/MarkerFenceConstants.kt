/*
 * Z-index values, marker one above fence, plus a log tag prefix.
 */
package com.didi.sdk.foundation.map.hotmap

internal const val Z_INDEX_MARKER = 89

private const val Z_INDEX_FENCE = 88

internal const val TAG = "DrawMarkerAndFence --> "
