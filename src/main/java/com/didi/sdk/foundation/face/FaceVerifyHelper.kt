/*
 * Starts DiFace face recognition from a caller's setup parameters and turns the outcome into the
 * caller-facing result type. init stores a theme and initializes DiFace and GreatWallBusiness.
 * startUserFaceVerify configures DiFace, builds a DiFaceParam from the params and the stored
 * theme, and hands a VerifyResultCallback the job of receiving the outcome. That callback calls
 * back into convertToVerifyResult and reportVerifyResult here. The theme lives in this singleton,
 * so each start uses the theme from the last init call, or THEME_BWH if init never ran.
 */
package com.didi.sdk.foundation.face

import android.content.Context
import android.text.TextUtils
import com.didi.sdk.business.api.FaceVerifyServiceProvider
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LogService
import com.didichuxing.diface.DiFaceParam
import com.didichuxing.diface.core.DiFaceResult
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlin.jvm.JvmOverloads

object FaceVerifyHelper {
    private const val TAG = "FaceVerifyHelper -> "

    /**
     * The code value that isServerError treats as a server-side failure.
     */
    const val FACE_RESULT_CODE_SERVER_ERROR = 3

    const val THEME_DI = 0
    const val THEME_BWH = 1

    /**
     * This annotation holds no list of allowed values, so nothing checks that an argument is
     * THEME_DI or THEME_BWH.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Theme

    /**
     * Written only by init and read by convert2DiFaceParam on every start.
     */
    private var theme = THEME_BWH

    fun init(context: Context, @Theme theme: Int) {
        this.theme = theme
        com.didichuxing.diface.DiFace.initialize()
        com.didi.greatwall.business.GreatWallBusiness.getInstance().init(context)
    }

    /**
     * With a null callback, the result is still converted and reported, but not delivered to
     * anyone.
     */
    @JvmOverloads
    fun startUserFaceVerify(params: FaceVerifyServiceProvider.FaceSetupParams, callback: FaceVerifyServiceProvider.UserFaceVerifyCallback? = null) {
        // The config is built and set again on each call, using the context and app info that the
        // service singletons return at that moment.
        val builder = com.didichuxing.diface.DiFaceConfig.Builder().setContext(ContextProviderService.getInstance().context)

        com.didichuxing.diface.DiFace.setConfig(builder.setAppInfo(com.didi.sdk.business.api.AppInfoService.getInstance().appInfo).build())

        LogService.getInstance().info(TAG, "start. bizCode = ${params.bizCode}")

        // The result arrives later through VerifyResultCallback, which reports it before handing
        // it to the callback.
        com.didichuxing.diface.DiFace.startFaceRecognition(convert2DiFaceParam(params), VerifyResultCallback(params, callback))
    }

    /**
     * The outcome of the upload is only logged and never returned, so a failed report does not
     * reach the caller.
     */
    internal fun reportVerifyResult(bizCode: Int, sessionId: String?, verifyResult: FaceVerifyServiceProvider.UserFaceVerifyResult) {
        FaceVerifyNetHelper.reportVerifyResult(bizCode, sessionId, verifyResult, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                LogService.getInstance().error(TAG, "Failed to reportVerifyResult")
            }

            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                LogService.getInstance().info(TAG, "Succeed in reportVerifyResult. $response")
            }
        })
    }

    /**
     * Null params count as illegal; otherwise the params' own isIllegal decides.
     */
    fun isIllegalParams(params: FaceVerifyServiceProvider.FaceSetupParams?): Boolean = params?.isIllegal ?: true

    /**
     * Both code and subCode must match USER_TOKEN_INVALIDATE; a matching code with a different
     * subCode returns false.
     */
    fun isTokenError(result: FaceVerifyServiceProvider.UserFaceVerifyResult?): Boolean {
        return result != null
                && result.code == DiFaceResult.ResultCode.USER_TOKEN_INVALIDATE.resultCode
                && result.subCode == DiFaceResult.ResultCode.USER_TOKEN_INVALIDATE.subCode
    }

    /**
     * Only the code is compared, so any subCode paired with code 3 counts; null is never a server
     * error.
     */
    fun isServerError(result: FaceVerifyServiceProvider.UserFaceVerifyResult?): Boolean {
        return result != null && result.code == FACE_RESULT_CODE_SERVER_ERROR
    }

    private fun convert2DiFaceParam(params: FaceVerifyServiceProvider.FaceSetupParams): DiFaceParam {
        val param = DiFaceParam()
        param.setTheme(theme)
        param.setBizCode(params.bizCode)
        // A non-empty accessToken takes precedence; a null or empty one falls back to the token
        // that DriverInfoService holds.
        if (!TextUtils.isEmpty(params.accessToken)) {
            param.setToken(params.accessToken)
        } else {
            param.setToken(DriverInfoService.getInstance().token)
        }
        param.setSessionId(params.sessionId)
        // Extra is set only when non-empty; otherwise DiFaceParam keeps its own value.
        if (!TextUtils.isEmpty(params.extra)) {
            param.setExtra(params.extra)
        }
        // Both guide-note parts are passed together if either is non-empty, so one may be empty,
        // for example a title with no content.
        if (!TextUtils.isEmpty(params.guideNotesTitle) || !TextUtils.isEmpty(params.guideNotesContent)) {
            param.setGuideNotes(params.guideNotesTitle, params.guideNotesContent)
        }
        // Coordinates go out as decimal strings and are left out entirely when there is no
        // location.
        val location = LocationService.getInstance().location
        if (location != null) {
            param.setLatitude(location.latitude.toString())
            param.setLongitude(location.longitude.toString())
        }
        return param
    }

    /**
     * Returns null only for a null result; a result without a resultCode still yields an object
     * with its sessionId and data, while code, subCode and message keep their defaults.
     */
    internal fun convertToVerifyResult(result: DiFaceResult?): FaceVerifyServiceProvider.UserFaceVerifyResult? {
        return result?.let { faceResult ->
            FaceVerifyServiceProvider.UserFaceVerifyResult().apply {
                this.sessionId = faceResult.sessionId
                this.data = faceResult.data
                faceResult.resultCode?.let {
                    this.code = it.resultCode
                    this.subCode = it.subCode
                    this.message = it.resultMessage
                    LogService.getInstance().debug(TAG, "result: ${it.resultCode}, $subCode, ${it.resultMessage}")
                } ?: kotlin.run {
                    LogService.getInstance().debug(TAG, "result: null")
                }
            }
        }
    }
}
