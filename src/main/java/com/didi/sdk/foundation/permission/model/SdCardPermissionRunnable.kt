/*
 * Defers an SD card permission request by capturing the activity, permission and callback up
 * front. When run, it passes them unchanged to SdCardPermission.requestPermission.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

internal class SdCardPermissionRunnable(
    private val sdCardPermission: SdCardPermission,
    private val activity: FragmentActivity,
    private val permission: PermissionServiceProvider.Permission,
    private val callback: PermissionServiceProvider.RequestCallback?
) : Runnable {
    override fun run() {
        sdCardPermission.requestPermission(activity, permission, callback)
    }
}
