/*
 * Tests ModeSettingsStore and ModeSettingsApi. The store is a singleton that keeps the latest
 * ListenModeResponse in a preferences store and derives order mode, grab flag, level type and
 * destination fields from it. ModeSettingsApi posts a response to a local server behind a progress
 * dialog. freshStore clears the private static instance by reflection, so getInstance rebuilds the
 * store from what was saved, which is how the tests imitate a restart. The json fixture has a
 * non-numeric destLng.
 */
package com.didi.sdk.business.modesettings

import android.app.Activity
import android.os.Looper
import com.didi.sdk.business.modesettings.model.ListenModeResponse
import com.didi.sdk.foundation.net.NetClient
import com.google.gson.Gson
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ModeSettingsStoreTest {
    private val json = """{"data":{"otherData":{"autoGrabFlag":1,"receiveLevelType":7},"realOrder":{"items":{"realDest":
        {"destSetBoxData":{"addrInfo":{"value":{"destName":"机场","destAddress":"T3","destLat":"40.08","destLng":"x"}}}}}}}}"""

    @Before
    fun freshStore() {
        // Only the in-memory singleton is cleared. What was saved survives, as the restart test
        // shows by reading the destination back.
        ModeSettingsStore::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun savesResponseAndReadsItBackAfterRestart() {
        val store = ModeSettingsStore.getInstance()
        assertNull(store.listenModeResponse)
        // With no response stored, order mode reads 3.
        assertEquals(3, store.orderMode)
        store.updateResponse(Gson().fromJson(json, ListenModeResponse::class.java))
        assertEquals(1, store.orderMode)
        assertEquals(1, store.autoGrabFlag)
        assertEquals(7, store.receiveLevelsType)
        assertEquals("T3", store.destAddress)
        assertEquals(40.08, store.destLat, 0.0)
        // destLng is "x" in the fixture, so it reads as 0.0 instead of failing.
        assertEquals(0.0, store.destLng, 0.0)

        freshStore()
        val again = ModeSettingsStore.getInstance()
        assertEquals("机场", again.listenModeResponse!!.data.realOrder.items.realDest.destSetBoxData.addrInfo.value.destName)
        assertEquals("机场", again.destName)
        // Clearing with null drops the response and resets order mode and destination name.
        // autoGrabFlag still reads 1 afterwards.
        again.updateResponse(null)
        assertNull(again.listenModeResponse)
        assertEquals(3, again.orderMode)
        assertEquals("", again.destName)
        assertEquals(1, again.autoGrabFlag)
    }

    @Test
    fun brokenCacheReadsAsNoneAndSettersKeepRanges() {
        // Puts unparseable text under the key and store that ModeSettingsStore reads, before the
        // first getInstance, so the load must survive it.
        ModeSettingsHelper.getStore("mode_setting_config").putString("mode_setting_sp", "{broken")
        val store = ModeSettingsStore.getInstance()
        assertNull(store.listenModeResponse)
        // 5 is out of range and leaves the mode at 3. The 2 below is accepted.
        store.setOrderMode(5)
        assertEquals(3, store.orderMode)
        store.setOrderMode(2)
        assertEquals(2, store.orderMode)
        // With no response, the level type, assign flag and auto-grab flag all fall back to these
        // values.
        assertEquals(268435456, store.receiveLevelsType)
        assertTrue(store.isOrderShowAssign)
        assertEquals(-1, store.flagShowAutoGrab)
    }

    /**
     * Starts a local server, points NetClient at it and posts the request from a real Activity. It
     * then pumps the main looper until the callback fires or 5 seconds pass. result[0] records
     * whether the callback ran and result[1] what it passed. The server stops in finally, so a
     * failed assertion does not leave it running.
     */
    private fun post(request: ListenModeResponse?): Array<Any?> {
        val server = LocalServer.start()
        NetClient.getInstance().setBaseUrl(server.url())
        val result = arrayOf<Any?>(false, null)
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            ModeSettingsApi.postListenMode(activity, request) { result[0] = true; result[1] = it }
            // The progress dialog shows as soon as the post starts and must be gone once the
            // callback has run.
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            val end = System.currentTimeMillis() + 5000
            // The sleep gives the server thread time to answer, and the idle runs whatever that
            // answer queued on the main looper.
            while (result[0] == false && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        } finally {
            server.stop()
        }
        assertEquals(true, result[0])
        return result
    }

    @Test
    fun postedListenModeIsSavedAndStored() {
        val result = post(Gson().fromJson(json, ListenModeResponse::class.java))[1] as ListenModeResponse
        assertEquals(7, result.data.otherData.receiveLevelType)
        assertEquals(7, ModeSettingsStore.getInstance().receiveLevelsType)
        assertEquals("机场", ModeSettingsStore.getInstance().destName)
    }

    @Test
    fun failedOrEmptySaveToastsAndAnswersNull() {
        // A null request answers null, shows the network error toast and stores nothing.
        assertNull(post(null)[1])
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast())
        assertNull(ModeSettingsStore.getInstance().listenModeResponse)

        var heard: Any? = "none"
        // A success with a null body still answers null to the caller.
        ListenModeSaveCallback({ heard = it }, ListenModeResponse()).onSuccess("OK", null)
        assertNull(heard)
    }
}
