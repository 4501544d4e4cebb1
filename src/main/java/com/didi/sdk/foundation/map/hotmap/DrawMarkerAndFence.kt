/*
 * drawMarker builds a detached LinearLayout holding one ImageView, stores it under its RouteData
 * and starts the Glide loads. Without a backgroundUrl only the marker image loads; otherwise the
 * background loads into a target that also gets the marker URL and the layout. MarkerDrawer later
 * renders the stored layout, or just its image, to a bitmap.
 */
package com.didi.sdk.foundation.map.hotmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.map.xmaprouter.data.RouteData

/**
 * Builds the marker view of a hot area, loads its images with Glide and, once they are in, hands
 * the view rendered to a bitmap to [onMarkerDrawn] with the marker's z-index.
 */
class DrawMarkerAndFence(val context: Context,
						 private val onMarkerDrawn: (RouteData, Bitmap, Int) -> Unit) {
	val handler = Handler(Looper.getMainLooper())
	val markerDrawer = MarkerDrawer()
	private val markerViews = HashMap<RouteData, LinearLayout>()

	fun drawMarker(routeData: RouteData) {
		val image = ImageView(context)
		val root = LinearLayout(context)
		root.addView(image)
		// A HashMap decides by equality, so a RouteData equal to an earlier one replaces that
		// entry.
		markerViews[routeData] = root
		// isEmpty treats null and "" alike, so both take the marker-only path.
		if (TextUtils.isEmpty(routeData.backgroundUrl)) {
			Glide.with(context).load(routeData.markerUrl)
					.into(AloneMarkerTarget(image, DelayedSuccessCallback(this, false, routeData)))
		} else {
			Glide.with(context).load(routeData.backgroundUrl)
					.into(MixMarkerTarget(this, root, routeData.markerUrl ?: "", image,
							DelayedSuccessCallback(this, true, routeData)))
		}
	}

	inner class MarkerDrawer {
		fun drawMixMarker(routeData: RouteData) {
			// A route that was never passed to drawMarker has no view and draws nothing.
			markerViews[routeData]?.let { render(routeData, it) }
		}

		fun drawAloneMarker(routeData: RouteData) {
			// The ImageView is the layout's first child, so only the marker image is drawn.
			markerViews[routeData]?.let { render(routeData, it.getChildAt(0)) }
		}

		private fun render(routeData: RouteData, view: View) {
			// The view is never attached to a window, so it is measured and laid out by hand;
			// UNSPECIFIED lets it take its own size.
			val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
			view.measure(spec, spec)
			view.layout(0, 0, view.measuredWidth, view.measuredHeight)
			// createBitmap rejects a zero side, so a 0×0 view still yields a 1×1 bitmap; ARGB_8888
			// keeps transparency.
			val bitmap = Bitmap.createBitmap(Math.max(1, view.measuredWidth),
					Math.max(1, view.measuredHeight), Bitmap.Config.ARGB_8888)
			view.draw(Canvas(bitmap))
			LogService.getInstance().info(TAG, "marker drawn ${bitmap.width}x${bitmap.height}")
			onMarkerDrawn(routeData, bitmap, Z_INDEX_MARKER)
		}
	}

	interface OnResourceReadyCallBack {
		fun onSuccess()
	}
}
