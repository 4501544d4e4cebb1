/*
 * Sends ad tracking GET requests for every non-empty URL in a list, each on a background thread
 * through ThreadUtil, without common params or headers and with the response ignored. Only URLs
 * whose host is exactly RESOURCE_HOST also get an "st" parameter holding the current clock time.
 */
package com.peltelin.driver.splash.api

import android.net.Uri
import android.text.TextUtils
import com.didi.sdk.foundation.net.EmptyNetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ThreadUtil
import com.didi.sdk.tools.utils.TimeUtil

object AdTrackHelper {
    private const val RESOURCE_HOST = "adtrack.vendor.example"

    /**
     * 发送广告监测请求
     */
    private fun doSendAdReq(reqUrl: String) {
        ThreadUtil.execute {
            val builder = NetRequest.Builder()
            // The host must equal RESOURCE_HOST exactly, so a subdomain such as
            // "a.adtrack.vendor.example" gets no "st" parameter.
            if (isAddTimePram(reqUrl)) {
                builder.addParam("st", TimeUtil.Clock.currentTime())
            }
            val request = builder.url(reqUrl).requestType(NetRequestType.GET)
                .withCommonParams(false).withCommonHeaders(false)
                .build()
            NetClient.getInstance().send(request, EmptyNetCallback())
        }
    }

    private fun isAddTimePram(url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri != null) {
            val host = uri.host
            return !TextUtils.isEmpty(host) && RESOURCE_HOST == host
        }
        return false
    }

    /**
     * A null or empty list sends nothing, and null or empty entries are skipped; a URL listed
     * twice is sent twice.
     */
    fun doSendReq(tracks: java.util.ArrayList<String?>?) {
        if (tracks != null && tracks.size > 0) {
            for (track in tracks) {
                if (StringUtils.isEmpty(track)) {
                    continue
                }
                doSendAdReq(track!!)
            }
        }
    }

}
