/*
 * Runs LocationPermission's location request later, using the activity, request code and
 * permission held by its LocationRationaleTask.
 */
package com.didi.sdk.foundation.permission.model

internal class SwitchCheckRunnable(private val owner: LocationRationaleTask) : Runnable {
    override fun run() {
        LocationPermission.requestLocationPermission(
            owner.locationPermission, owner.activity,
            owner.requestCode, owner.permission
        )
    }
}
