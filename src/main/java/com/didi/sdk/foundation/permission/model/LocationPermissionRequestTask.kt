/*
 * Runnable that defers LocationPermission.handlePermissionGranted, so it can run later with the
 * captured activity, permission and callback.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

internal class LocationPermissionRequestTask(
        private val locationPermission: LocationPermission,
        private val activity: FragmentActivity,
        private val permission: PermissionServiceProvider.Permission,
        private val callback: PermissionServiceProvider.RequestCallback?
) : Runnable {
    override fun run() {
        // The nullable callback is passed through unchanged.
        locationPermission.handlePermissionGranted(activity, callback, permission)
    }
}
