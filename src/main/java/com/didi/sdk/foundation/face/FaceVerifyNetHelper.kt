/*
 * Reports a face verification result to the server in one POST, and keeps an in-memory record of
 * the sessions that ended in a server error.
 */
package com.didi.sdk.foundation.face

import com.didi.sdk.business.api.FaceVerifyServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType

object FaceVerifyNetHelper {
    private const val REPORT_URL = "/face/report"

    /** bizCode of each session whose verification ended in a server error. */
    val serverErrorSessions = mutableMapOf<String?, Int>()

    fun reportVerifyResult(bizCode: Int, sessionId: String?, verifyResult: FaceVerifyServiceProvider.UserFaceVerifyResult,
                           callback: NetRequestCallback<BaseNetResponse>) {
        // orEmpty turns a null sessionId, message or data into an empty string, so those
        // parameters are always sent.
        val request = NetRequest.Builder().url(REPORT_URL).requestType(NetRequestType.POST)
            .addParam("bizCode", bizCode)
            .addParam("sessionId", sessionId.orEmpty())
            .addParam("code", verifyResult.code)
            .addParam("subCode", verifyResult.subCode)
            .addParam("message", verifyResult.message.orEmpty())
            .addParam("data", verifyResult.data.orEmpty())
            .build()
        // The caller's callback receives the outcome; nothing is recorded here.
        NetClient.getInstance().send(request, callback)
    }

    fun recordServerError(bizCode: Int, sessionId: String?) {
        // Keyed by sessionId, with null a valid key; recording the same session again replaces its
        // bizCode, so (3, "s1") followed by (5, "s1") leaves "s1" mapped to 5.
        serverErrorSessions[sessionId] = bizCode
    }
}
