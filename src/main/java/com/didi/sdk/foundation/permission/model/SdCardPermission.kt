/*
 * Runs the SD-card permission flow on top of AbsPermission, reached through one shared, lazily
 * created instance. The rationale shown before a request takes its title and content from
 * PermissionConfig. A grant is only forwarded to the callback. A denial is forwarded, and then a
 * dialog offers not-open and go-open buttons. The go-open button runs SdCardPermissionRunnable
 * with this object, the activity, the permission and the callback.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionResources
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.config.PermissionConfig

class SdCardPermission : AbsPermission(), PermissionServiceProvider.SdCardPermission {
    public override fun performShowPermissionRequestDesc(
        activity: FragmentActivity,
        permission: PermissionServiceProvider.Permission
    ) {
        showPermissionRequestDesc(
            activity, PermissionConfig.getRequestDescTitle(),
            PermissionConfig.getRequestDescContent()
        )
    }

    public override fun handlePermissionGranted(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission
    ) {
        callback?.onPermissionGranted(permission)
    }

    public override fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission
    ) {
        // The caller hears the denial before the dialog appears, whichever button the user then
        // picks.
        callback?.onPermissionDenied(permission)
        showPermissionDialog(
            activity,
            PermissionConfig.getDialogTitle(), PermissionConfig.getDialogMessage(),
            PermissionResources.getString(R.string.not_open),
            positiveText = PermissionResources.getString(R.string.go_open),
            positiveAction = SdCardPermissionRunnable(this, activity, permission, callback)
        )
    }

    /**
     * Each call builds a new descriptor object.
     */
    override fun getOnH5TakePic(): PermissionServiceProvider.Permission = SdCardPermissionProvider()

    override fun getOnScanQrCode(): PermissionServiceProvider.Permission = SdCardScanQrPermission()

    companion object {

        const val SCENE_SAVE_IMAGE = 0
        const val SCENE_SCAN_QR_CODE = 1

        // By default, `by lazy` is synchronized, so concurrent first calls to get() still share
        // one object.
        private val instance: SdCardPermission by lazy { SdCardPermission() }

        @JvmStatic
        fun get(): SdCardPermission = instance
    }
}
