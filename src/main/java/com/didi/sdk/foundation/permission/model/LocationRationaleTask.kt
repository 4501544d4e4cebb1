/*
 * Runnable that asks the PermissionManager singleton to show its rationale for the activity,
 * handing over a SwitchCheckRunnable built around this task.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionManager
import com.didi.sdk.business.api.PermissionServiceProvider

// Shows the rationale first; the follow-up runnable reads this task's fields
internal class LocationRationaleTask(
        val locationPermission: LocationPermission,
        val activity: FragmentActivity,
        val requestCode: Int,
        val permission: PermissionServiceProvider.Permission
) : Runnable {
    override fun run() {
        // run itself makes no permission request; anything after the rationale goes through the
        // runnable passed here.
        PermissionManager.getInstance().showRationale(activity, SwitchCheckRunnable(this))
    }
}
