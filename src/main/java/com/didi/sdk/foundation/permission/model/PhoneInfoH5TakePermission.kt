/*
 * Fixed descriptor for the READ_PHONE_STATE permission, with a constant description, request code
 * 0 and scene 6. It is not compulsive, is checked through PhoneInfoPermission, and is not checked
 * when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

internal class PhoneInfoH5TakePermission : PermissionServiceProvider.Permission {
    override fun getString(): String {
        return Manifest.permission.READ_PHONE_STATE
    }

    override fun getDesc(): String {
        return "读取设备信息"
    }

    override fun getRequestCode(): Int {
        return 0
    }

    override fun getScene(): Int {
        return 6
    }

    override fun isCompulsive(): Boolean {
        return false
    }

    override fun getCheckerClz(): Class<PhoneInfoPermission> {
        return PhoneInfoPermission::class.java
    }

    override fun checkOnPageStarted(): Boolean {
        return false
    }
}
