/*
 * Glide target that puts the loaded drawable into the marker image view, then reports success
 * through the optional callback so the caller can redraw.
 */
package com.didi.sdk.foundation.map.hotmap

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

internal class AloneMarkerTarget(private val markerImage: ImageView,
								 private val callback: DrawMarkerAndFence.OnResourceReadyCallBack?) : SimpleTarget<Drawable>() {
	override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
		markerImage.setImageDrawable(resource)
		callback?.onSuccess()
	}
}
