/*
 * Runnable that reports a denial of one permission to a request callback, and does nothing when
 * the callback is null.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

internal class ChainedPermissionCallback(
        private val callback: PermissionServiceProvider.RequestCallback?,
        private val permission: PermissionServiceProvider.Permission
) : Runnable {
    override fun run() {
        callback?.onPermissionDenied(permission)
    }
}
