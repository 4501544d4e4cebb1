/*
 * Runnable that mirrors LocationPermissionRequestTask for audio recording, deferring
 * RecordPermission.handlePermissionGranted with the captured activity, permission and a callback
 * that may be null.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

internal class RecordPermissionRequestTask(
        private val recordPermission: RecordPermission,
        private val activity: FragmentActivity,
        private val permission: PermissionServiceProvider.Permission,
        private val callback: PermissionServiceProvider.RequestCallback?
) : Runnable {
    override fun run() {
        recordPermission.handlePermissionGranted(activity, callback, permission)
    }
}
