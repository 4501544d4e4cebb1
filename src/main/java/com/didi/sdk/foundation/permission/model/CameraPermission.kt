/*
 * Handles the camera permission and hands out a Permission object for each camera scene. A grant
 * goes straight to the caller's callback. A denial shows a dialog whose positive button requests
 * the permission again. One shared instance is reached through get().
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionResources
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.config.PermissionConfig

class CameraPermission : AbsPermission(), PermissionServiceProvider.CameraPermission {
    /**
     * Shows no description and goes straight to the granted path. It uses the callback and
     * permission from PermissionConfig and ignores the permission argument.
     */
    override fun performShowPermissionRequestDesc(
        activity: FragmentActivity,
        permission: PermissionServiceProvider.Permission
    ) {
        handlePermissionGranted(activity, PermissionConfig.cameraCallback(), PermissionConfig.cameraPermission())
    }

    override fun handlePermissionGranted(
        activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        // With a null callback the grant does nothing.
        callback?.onPermissionGranted(permission)
    }

    override fun handlePermissionDenied(
        activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        showPermissionDialog(
            activity,
            PermissionConfig.cameraTitle(),
            PermissionConfig.cameraIcon(),
            PermissionResources.getString(R.string.not_open),
            ChainedPermissionCallback(callback, permission),
            PermissionResources.getString(R.string.go_open),
            Runnable { requestPermission(activity, permission, callback) }
        )
    }

    override fun getOnFaceVerify(): PermissionServiceProvider.Permission {
        return CameraPermissionProvider()
    }

    override fun getOnH5TakePic(): PermissionServiceProvider.Permission {
        return CameraH5TakePicPermission()
    }

    override fun getOnScanCode(): PermissionServiceProvider.Permission {
        return CameraScanCodePermission()
    }

    companion object {

        const val SCENE_SCAN_CODE = 0

        const val SCENE_H5_TAKE_PIC = 1

        const val SCENE_FACE_VERITY = 2

        /**
         * Kotlin's lazy initializes under synchronization by default, so every get() call returns
         * the same instance.
         */
        private val instance: CameraPermission by lazy { CameraPermission() }

        @JvmStatic
        fun get(): CameraPermission = instance
    }
}
