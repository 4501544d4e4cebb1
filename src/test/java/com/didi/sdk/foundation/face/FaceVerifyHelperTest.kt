/*
 * Tests FaceVerifyHelper.startUserFaceVerify against a local server set as NetClient's base URL.
 * Each result reaches the test through the callback and is kept in results. After each test the
 * server stops and the driver token is cleared, so no test sees another's token.
 */
package com.didi.sdk.foundation.face

import android.os.Looper.getMainLooper
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.FaceVerifyServiceProvider.FaceSetupParams
import com.didi.sdk.business.api.FaceVerifyServiceProvider.UserFaceVerifyResult
import com.didi.sdk.foundation.net.NetClient
import com.didichuxing.diface.core.DiFaceResult
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FaceVerifyHelperTest {
    private val results = mutableListOf<UserFaceVerifyResult>()
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer.start()
        NetClient.getInstance().baseUrl = server.url()
    }

    @After
    fun tearDown() {
        server.stop()
        DriverInfoService.getInstance().token = null
    }

    private fun params(bizCode: Int, token: String?) = FaceSetupParams().apply {
        this.bizCode = bizCode
        accessToken = token
        sessionId = "s1"
    }

    private fun verify(p: FaceSetupParams) = FaceVerifyHelper.startUserFaceVerify(p) { results.add(it) }

    @Test
    fun verifiedFaceIsReportedAndHandedToTheCaller() {
        DriverInfoService.getInstance().token = "driver-token"
        verify(params(5, null))
        // With biz code 5 and a driver token set, one result arrives synchronously, carrying code
        // 0 and the session id from the params.
        assertEquals("0 s1", results.single().let { "${it.code} ${it.sessionId}" })
        // The success report follows the callback over the network. So the test polls the log for
        // it, sleeping and idling the main looper between checks, for up to about five seconds.
        val done = { ShadowLog.getLogsForTag("FaceVerifyHelper -> ").any { it.msg.startsWith("Succeed") } }
        for (i in 0 until 500) if (!done()) { Thread.sleep(10); shadowOf(getMainLooper()).idle() }
        assertTrue(done())
    }

    @Test
    fun resultKindsFollowTheCodes() {
        verify(params(5, null))
        verify(params(0, "t"))
        // Biz code 5 with no token gives a token error. Biz code 0 with a token does not.
        assertTrue(FaceVerifyHelper.isTokenError(results[0]))
        assertFalse(FaceVerifyHelper.isTokenError(results[1]))
        // Null params and params with biz code 0 both count as illegal.
        assertTrue(FaceVerifyHelper.isIllegalParams(null) && FaceVerifyHelper.isIllegalParams(params(0, "t")))
        val callback = VerifyResultCallback(params(7, "t")) { results.add(it) }
        // A null result adds nothing: after these two calls results holds three entries, and the
        // third is the server error.
        callback.onResult(null)
        callback.onResult(DiFaceResult(DiFaceResult.ResultCode.SERVER_ERROR, "s9", null))
        assertTrue(results.size == 3 && FaceVerifyHelper.isServerError(results[2]))
        // The server-error session id is recorded with the biz code of the callback's params, 7.
        assertEquals(7, FaceVerifyNetHelper.serverErrorSessions["s9"])
    }
}
