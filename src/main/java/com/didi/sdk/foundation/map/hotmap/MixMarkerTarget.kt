/*
 * Loads a mixed marker in two stages. The first drawable becomes the root layout's background. If
 * a marker URL is set, a second Glide load fills the marker image before the callback fires.
 */
package com.didi.sdk.foundation.map.hotmap

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

internal class MixMarkerTarget(
		private val fence: DrawMarkerAndFence,
		private val rootView: LinearLayout,
		private val markerUrl: String,
		private val markerImage: ImageView,
		private val callback: DrawMarkerAndFence.OnResourceReadyCallBack?) : SimpleTarget<Drawable>() {
	override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
		rootView.background = resource
		// An empty or null URL hides the icon and reports success at once, so the callback still
		// fires with only the background.
		if (TextUtils.isEmpty(markerUrl)) {
			markerImage.visibility = View.GONE
			callback?.onSuccess()
		} else {
			// The icon load skips the disk cache, and the image is shown only once the icon
			// drawable is set.
			Glide.with(fence.context).load(markerUrl).diskCacheStrategy(DiskCacheStrategy.NONE)
					.into(object : SimpleTarget<Drawable>() {
						override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
							markerImage.setImageDrawable(resource)
							markerImage.visibility = View.VISIBLE
							callback?.onSuccess()
						}
					})
		}
	}
}
