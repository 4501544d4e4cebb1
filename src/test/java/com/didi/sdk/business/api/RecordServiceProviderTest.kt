/*
 * Tests AudioRecordConfig parsing and defaults, and the ToastPosition builder. fromJson2 must run
 * off the main thread, so parsing goes through offMain, which runs a block on a new single-thread
 * executor and returns its result. failure runs a block and returns whatever it throws, or null if
 * it completes.
 */
package com.didi.sdk.business.api

import android.graphics.Rect
import android.view.Gravity
import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig
import com.didi.sdk.business.api.RecordServiceProvider.ToastDisplay.ToastPosition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class RecordServiceProviderTest {
    /**
     * get() rethrows a block's exception wrapped in ExecutionException. That is why blocks that
     * are meant to fail wrap themselves in failure inside offMain: the thrown type is then
     * returned as a value.
     */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private fun failure(block: () -> Unit): Throwable? = try { block(); null } catch (t: Throwable) { t }

    @Test
    fun fromJson2OffMainThreadOnly() {
        val config = offMain {
            AudioRecordConfig.fromJson2("""{"auto_split_length":60,"microphone_no_response_time":30,"microphone_block":{"text":"t","time_arr":[1,2]}}""")
        }
        assertEquals(60, config.audioSegmentLen)
        // The JSON gives seconds, so 30 becomes 30_000 ms.
        assertEquals(30_000, config.grantPermissionTimeoutMillis)
        // A key missing from the JSON reads as 0 here, not the 5 that createDefault gives.
        assertEquals(0, config.maxUploadRetry)
        assertEquals("t", config.microphoneBlock.text)
        // The same call on the test's own thread, which is the main looper thread, fails with
        // IllegalStateException.
        assertTrue(failure { AudioRecordConfig.fromJson2("{}") } is IllegalStateException)
        // Off the main thread, empty input throws NullPointerException, while a value of the wrong
        // type makes fromJson2 return null instead of throwing.
        assertTrue(offMain { failure { AudioRecordConfig.fromJson2("") } } is NullPointerException)
        assertNull(offMain { AudioRecordConfig.fromJson2("{\"max_retry\":\"x\"}") })
    }

    @Test
    fun createDefault() {
        val c = AudioRecordConfig.createDefault()
        assertEquals(listOf(180, 14, 5, 180_000, 600_000, 0), listOf(c.audioSegmentLen, c.audioExpiredDay,
            c.maxUploadRetry, c.grantPermissionTimeoutMillis, c.prolongedRecordTimeMillis, c.prolongedRecordTime2Millis))
    }

    @Test
    fun toastPositionBuilder() {
        val region = Rect(0, 0, 10, 10)
        val p = ToastPosition.ToastPositionBuilder().setOffset(3, 4).setActiveRegion(region).build()
        // Without an explicit gravity the builder yields END or BOTTOM. Without a mode it yields
        // -1.
        assertEquals(listOf(Gravity.END or Gravity.BOTTOM, 3, 4, -1), listOf(p.gravity, p.offsetX, p.offsetY, p.mode))
        assertEquals(region, p.activeRegion)
        val q = ToastPosition.ToastPositionBuilder().setOffsetAndMode(1, 2, 5).setFullScreenRegion().build()
        assertEquals(listOf(1, 2, 5), listOf(q.offsetX, q.offsetY, q.mode))
        // After setFullScreenRegion the region starts at left 0.
        assertEquals(0, q.activeRegion.left)
    }
}
