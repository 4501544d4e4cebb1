/*
 * Describes the location permission as a compulsive request with LocationPermission as its checker
 * class, checked when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import android.os.Build
import com.didi.sdk.business.api.PermissionServiceProvider

class LocationPermissionItem : PermissionServiceProvider.Permission {
    override fun getScene(): Int = 2

    override fun getString(): String {
        // From Android 10 (API 29, Q) on, it asks for background location, while older versions
        // get fine location.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        } else {
            Manifest.permission.ACCESS_FINE_LOCATION
        }
    }

    override fun getCheckerClz(): Class<LocationPermission> {
        return LocationPermission::class.java
    }

    override fun isCompulsive(): Boolean = true

    override fun getRequestCode(): Int = 3

    override fun getDesc(): String = "定位"

    override fun checkOnPageStarted(): Boolean = true
}
