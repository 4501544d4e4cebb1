package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

internal class ChainedPermissionCallback(
        private val callback: PermissionServiceProvider.Callback?,
        private val permission: PermissionServiceProvider.Permission
) : Runnable {
    override fun run() {
        // With a null callback this run does nothing.
        callback?.onPermissionGranted(permission)
    }
}
