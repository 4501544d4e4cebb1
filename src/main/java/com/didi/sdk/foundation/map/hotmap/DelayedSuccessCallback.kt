package com.didi.sdk.foundation.map.hotmap

import com.didi.sdk.foundation.map.xmaprouter.data.RouteData

/**
 * Redraws the marker shortly after its resources have been loaded.
 */
internal class DelayedSuccessCallback(val fence: DrawMarkerAndFence,
									  val isMixMarker: Boolean,
									  val routeData: RouteData) : DrawMarkerAndFence.OnResourceReadyCallBack {
	/**
	 * Each success posts its own runnable 300 ms later, so repeated successes queue repeated
	 * redraws.
	 */
	override fun onSuccess() {
		// Redraw after a short delay
		fence.handler.postDelayed(MarkerRefreshRunnable(this), 300)
	}
}
