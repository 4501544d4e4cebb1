/*
 * Handles DiFace's outcome for one start call: it converts the outcome, reports it with the
 * params' bizCode, records server errors, and then calls the optional callback.
 */
package com.didi.sdk.foundation.face

import com.didi.sdk.business.api.FaceVerifyServiceProvider
import com.didichuxing.diface.DiFace
import com.didichuxing.diface.core.DiFaceResult

internal class VerifyResultCallback(
    private val params: FaceVerifyServiceProvider.FaceSetupParams,
    private val callback: FaceVerifyServiceProvider.UserFaceVerifyCallback?
) : DiFace.ResultCallback {

    override fun onResult(result: DiFaceResult?) {
        // A null result stops here, with no report and no delivery.
        val verifyResult = FaceVerifyHelper.convertToVerifyResult(result) ?: return

        val bizCode = params.bizCode
        // convertToVerifyResult only returns a value for a non-null result
        FaceVerifyHelper.reportVerifyResult(bizCode, result!!.sessionId, verifyResult)
        if (FaceVerifyHelper.isServerError(verifyResult)) {
            FaceVerifyNetHelper.recordServerError(bizCode, result.sessionId)
        }

        // Delivery comes last, after the report has been sent.
        callback?.handleCallback(verifyResult)
    }
}
