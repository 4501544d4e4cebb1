/*
 * Fixed camera and storage dialog wording returned by plain functions; cameraPermission builds a
 * new CameraPermissionProvider on every call, and cameraIcon uses a platform drawable.
 */
package com.didi.sdk.foundation.permission.config

import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.model.CameraPermissionProvider

/**
 * Wording of the permission dialogs; no host sets a camera callback here.
 */
object PermissionConfig {
    /**
     * Always null, so camera requests made through this config get no result callback.
     */
    fun cameraCallback(): PermissionServiceProvider.RequestCallback? = null

    fun cameraPermission(): PermissionServiceProvider.Permission = CameraPermissionProvider()

    fun cameraTitle() = "相机权限未开启，无法使用拍照和扫码"

    fun cameraIcon() = android.R.drawable.ic_menu_camera

    fun getRequestDescTitle() = "存储权限使用说明"

    fun getRequestDescContent() = "用于保存和读取图片"

    fun getDialogTitle() = "存储权限未开启"

    fun getDialogMessage() = "请在设置中开启存储权限，以便保存和读取图片"
}
