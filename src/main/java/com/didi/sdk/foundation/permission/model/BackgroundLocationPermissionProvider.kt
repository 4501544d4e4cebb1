/*
 * Describes the background location permission for the permission service: its manifest string,
 * LocationPermission checker, scene 1, compulsory flag and request code 2.
 */
package com.didi.sdk.foundation.permission.model

import android.os.Build
import com.didi.sdk.business.api.PermissionServiceProvider

class BackgroundLocationPermissionProvider internal constructor() : PermissionServiceProvider.Permission {
    // Background location only exists as a separate permission from Android Q on
    override fun getString(): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
    } else {
        // Devices below Q get fine location instead, so the string can match
        // FineLocationPermissionProvider while the request code stays 2.
        android.Manifest.permission.ACCESS_FINE_LOCATION
    }

    override fun getCheckerClz() = LocationPermission::class.java

    override fun getScene() = 1

    override fun isCompulsive() = true

    override fun checkOnPageStarted() = false

    override fun getDesc() = "定位"

    override fun getRequestCode() = 2
}
