/*
 * Describes the microphone permission: compulsory with scene 1 like background location, request
 * code 4, and not checked on page start.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

class RecordPermissionProvider internal constructor() : PermissionServiceProvider.Permission {
    /**
     * RecordPermissionRequestTask also calls back into RecordPermission.
     */
    override fun getCheckerClz() = RecordPermission::class.java

    override fun getString(): String = android.Manifest.permission.RECORD_AUDIO

    override fun getScene() = 1

    override fun isCompulsive() = true

    override fun checkOnPageStarted() = false

    override fun getDesc() = "麦克风"

    override fun getRequestCode() = 4
}
