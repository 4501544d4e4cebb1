/*
 * Storage read permission for the scan-QR scene, checked by SdCardPermission, not compulsory and
 * not checked on page start. Its request code 8 gives the launcher key "permission_8" in
 * AbsPermission.askSystem.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

class SdCardScanQrPermission : PermissionServiceProvider.Permission {
    override fun getString(): String = android.Manifest.permission.READ_EXTERNAL_STORAGE

    override fun getDesc() = "存储"

    override fun getCheckerClz() = SdCardPermission::class.java

    override fun getScene() = SdCardPermission.SCENE_SCAN_QR_CODE

    override fun isCompulsive() = false

    override fun checkOnPageStarted() = false

    override fun getRequestCode() = 8
}
