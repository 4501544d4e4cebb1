/*
 * Starts a local HTTP server and passes AdTrackHelper.doSendReq four track URLs, one empty and one
 * null. It then checks that the server recorded exactly the show and click paths with their
 * queries.
 */
package com.peltelin.driver.splash.api

import android.os.Looper
import localserver.AdHandler
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdTrackHelperTest {

    @Test
    fun sendsEachNonEmptyTrackUrlAsGet() {
        val server = LocalServer.start()
        try {
            AdHandler.REQUESTS.clear()
            val base = server.url()
            AdTrackHelper.doSendReq(arrayListOf("$base/ad/show?id=1", "", null, "$base/ad/click?id=2"))
            val end = System.currentTimeMillis() + 5000
            // The requests may arrive after doSendReq returns, so the loop polls every 20 ms for
            // up to 5 seconds and idles the main looper between polls. The paths are compared as a
            // set because their order is not fixed.
            while (AdHandler.REQUESTS.size < 2 && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(setOf("/ad/show?id=1", "/ad/click?id=2"), AdHandler.REQUESTS.toSet())
        } finally {
            server.stop()
        }
    }
}
