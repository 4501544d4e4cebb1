/*
 * Camera permission for the H5 take-picture scene, checked by CameraPermission, not compulsory and
 * not checked on page start. Its request code 6 gives the launcher key "permission_6" in
 * AbsPermission.askSystem.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

class CameraH5TakePicPermission : PermissionServiceProvider.Permission {
    override fun getString(): String = android.Manifest.permission.CAMERA

    override fun getDesc() = "相机"

    override fun getCheckerClz() = CameraPermission::class.java

    override fun getScene() = CameraPermission.SCENE_H5_TAKE_PIC

    override fun isCompulsive() = false

    override fun checkOnPageStarted() = false

    override fun getRequestCode() = 6
}
