/*
 * Describes the optional external storage write permission with scene 0, checked through
 * SdCardPermission.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

class SdCardPermissionProvider internal constructor() : PermissionServiceProvider.Permission {
    override fun getCheckerClz() = SdCardPermission::class.java

    override fun getString(): String = android.Manifest.permission.WRITE_EXTERNAL_STORAGE

    override fun getScene() = 0

    override fun isCompulsive() = false

    override fun getDesc() = "存储"

    override fun checkOnPageStarted() = false

    /**
     * The request codes across these providers run from 1 to 5, and each is used once.
     */
    override fun getRequestCode() = 5
}
