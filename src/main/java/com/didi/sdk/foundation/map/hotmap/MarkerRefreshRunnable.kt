/*
 * Delayed redraw posted by DelayedSuccessCallback: chooses mix or alone marker drawing from the
 * callback's flag.
 */
package com.didi.sdk.foundation.map.hotmap

internal class MarkerRefreshRunnable(private val owner: DelayedSuccessCallback) : Runnable {
	override fun run() {
		if (owner.isMixMarker) {
			owner.fence.markerDrawer.drawMixMarker(owner.routeData)
		} else {
			owner.fence.markerDrawer.drawAloneMarker(owner.routeData)
		}
	}
}
