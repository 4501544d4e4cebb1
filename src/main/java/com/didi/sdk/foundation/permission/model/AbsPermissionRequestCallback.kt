/*
 * Bridges a permission request's outcome back onto an AbsPermission. Either way, the dialog for
 * the activity is dismissed first. Then the matching grant or deny handler runs with the caller's
 * callback, which may be null.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

internal class AbsPermissionRequestCallback(
    private val absPermission: AbsPermission,
    private val activity: FragmentActivity,
    private val callback: PermissionServiceProvider.RequestCallback?,
) :
    PermissionServiceProvider.RequestCallback {
    override fun onPermissionGranted(permission: PermissionServiceProvider.Permission) {
        absPermission.dismissDialog(activity)
        absPermission.handlePermissionGranted(activity, callback, permission)
    }

    override fun onPermissionDenied(permission: PermissionServiceProvider.Permission) {
        absPermission.dismissDialog(activity)
        absPermission.handlePermissionDenied(activity, callback, permission)
    }
}
