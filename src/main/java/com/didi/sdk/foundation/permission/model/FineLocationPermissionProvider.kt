/*
 * Describes the optional foreground fine location permission with scene 0 and request code 1.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

class FineLocationPermissionProvider internal constructor() : PermissionServiceProvider.Permission {
    /**
     * Uses the same checker class as the background location provider.
     */
    override fun getCheckerClz() = LocationPermission::class.java

    override fun getString(): String = android.Manifest.permission.ACCESS_FINE_LOCATION

    override fun getScene() = 0

    override fun isCompulsive() = false

    override fun getDesc() = "定位"

    override fun checkOnPageStarted() = false

    override fun getRequestCode() = 1
}
