/*
 * Tests DrawMarkerAndFence, which draws route markers from image URIs. png writes a blank PNG of
 * the given size to a temp file and returns its file URI. draw calls drawMarker, then pumps the
 * main looper until the callback hands back a bitmap. The callback also checks that it received
 * the same RouteData and zIndex 89.
 */
package com.didi.sdk.foundation.map.hotmap

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import com.didi.sdk.foundation.map.xmaprouter.data.RouteData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class DrawMarkerAndFenceTest {
	private fun png(width: Int, height: Int): String {
		val file = File.createTempFile("marker", ".png")
		ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", file)
		return Uri.fromFile(file).toString()
	}

	private fun draw(routeData: RouteData): Bitmap {
		var drawn: Bitmap? = null
		val fence = DrawMarkerAndFence(RuntimeEnvironment.getApplication()) { data, bitmap, zIndex ->
			assertTrue(data === routeData && zIndex == 89)
			drawn = bitmap
		}
		fence.drawMarker(routeData)
		// Images load off the main thread. Up to 500 rounds of a 10 ms sleep and 100 ms of virtual
		// time wait for the callback.
		for (i in 0 until 500) {
			if (drawn != null) break
			Thread.sleep(10)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
		}
		return drawn!!
	}

	@Test
	fun markerIsRedrawnOnceItsImagesAreIn() {
		val alone = draw(RouteData(png(6, 5), null))
		val mix = draw(RouteData(png(6, 5), png(20, 8)))
		// Adding a 20 px wide mix image makes the marker wider than one drawn from the 6 px image
		// alone.
		assertTrue(alone.width > 1 && mix.width > alone.width)
	}

	@Test
	fun mixMarkerWithoutImageIsDrawnOnItsBackground() {
		// With only the mix image, a marker wider than 1 px is still drawn.
		assertTrue(draw(RouteData(null, png(20, 8))).width > 1)
	}
}
