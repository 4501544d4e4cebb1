/*
 * Opens the address named by the uri query parameter of openbrowse-scheme URLs through an
 * ACTION_VIEW intent, and reports whether it did. The string overload parses the URL and then
 * hands it to the Uri overload. One shared handler is built on first access.
 */
package com.peltelin.driver.privacy

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri

import com.didi.sdk.business.api.LogService

object PrivacyProtocolManager {
    const val TAG = "PrivacyProtocolManager -> "

    fun log(msg: String) {
        LogService.getInstance().info(TAG, msg)
    }

    class WebHandler {
        fun handleUrlLoading(context: Context, url: String?): Boolean {
            // A URL that fails to parse becomes null instead of throwing, and the Uri overload
            // answers null with false.
            return handleUrlLoading(context, runCatching { url?.toUri() }.getOrNull())
        }

        fun handleUrlLoading(context: Context, uri: Uri?): Boolean {
            // Any other scheme, a missing or blank uri parameter, or a target that fails to parse
            // falls through to false.
            if (uri?.scheme == "openbrowse") {
                val url = uri.getQueryParameter("uri")?.let {
                    it.takeIf { it.isNotBlank() }
                }
                if (url != null) {
                    log("handleUrlLoading url = $uri, jumpUrl = $url")
                    val jumpUri = runCatching { url.toUri() }.getOrNull()
                    if (jumpUri != null) {
                        // NEW_TASK is required when context is not an Activity, such as an
                        // application context.
                        context.startActivity(Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(jumpUri))
                        return true
                    }
                }
            }
            return false
        }
    }

    private val webHandlerLazy = lazy { WebHandler() }
    val webHandler: WebHandler get() = webHandlerLazy.value
}
