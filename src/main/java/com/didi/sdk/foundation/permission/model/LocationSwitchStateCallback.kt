/*
 * Routes each location switch state reported by a switch check into LocationPermission. Only the
 * GPS-only case is settled here: the caller's callback, if present, hears the grant, and then
 * LocationPermission's grant handling runs. The other three states all go to handleSwitchState
 * with the same permission, activity and callback, and differ only in the code passed last.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * Forwards the reported switch state to [LocationPermission]; the last argument encodes the state.
 */
internal class LocationSwitchStateCallback(
    private val locationPermission: LocationPermission,
    private val callback: PermissionServiceProvider.RequestCallback?, private val activity: FragmentActivity
) : LocationPermission.SwitchStateCheckCallback {
    override fun onGpsOnly(permission: PermissionServiceProvider.Permission) {
        // The caller is told of the grant before handleGranted runs.
        callback?.onPermissionGranted(permission)
        LocationPermission.handleGranted(locationPermission, permission)
    }

    override fun onNetworkOnly(permission: PermissionServiceProvider.Permission) {
        // Codes passed: network only is 0, switch off is 1, switch on is 2.
        LocationPermission.handleSwitchState(
            locationPermission, activity, callback, permission, 0
        )
    }

    override fun onSwitchOff(permission: PermissionServiceProvider.Permission) {
        LocationPermission.handleSwitchState(
            locationPermission, activity, callback, permission, 1
        )
    }

    override fun onSwitchOn(permission: PermissionServiceProvider.Permission) {
        LocationPermission.handleSwitchState(
            locationPermission, activity, callback, permission, 2
        )
    }
}
