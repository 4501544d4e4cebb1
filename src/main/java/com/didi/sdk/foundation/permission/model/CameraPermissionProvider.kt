/*
 * Describes the optional camera permission with request code 3, checked through CameraPermission.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

class CameraPermissionProvider internal constructor() : PermissionServiceProvider.Permission {
    override fun getCheckerClz() = CameraPermission::class.java

    override fun getString(): String = android.Manifest.permission.CAMERA

    override fun getScene() = 0

    override fun isCompulsive() = false

    override fun getDesc() = "相机"

    /**
     * This is the only provider here whose checkOnPageStarted returns true.
     */
    override fun checkOnPageStarted() = true

    override fun getRequestCode() = 3

}
