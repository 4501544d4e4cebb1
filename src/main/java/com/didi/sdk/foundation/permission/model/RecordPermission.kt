/*
 * Microphone checker that keeps one AudioRecordHelper. A denial goes to the caller first and then
 * to the helper's deny dialogs, while a grant cancels those dialogs before the caller hears it.
 * Instead of a description dialog, it runs ReportSceneRunnable before asking the system.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * Microphone checker: a denial goes to [AudioRecordHelper]'s deny dialogs.
 */
class RecordPermission : AbsPermission() {
    /**
     * Created with this checker, so the helper's retry button calls back into requestPermission
     * here.
     */
    val helper = AudioRecordHelper(this)

    override fun requestPermission(
        activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
        callback: PermissionServiceProvider.RequestCallback?
    ) {
        if (isGranted(activity, permission)) {
            // The granted path runs RecordPermissionRequestTask on the UI thread rather than
            // making the base class's direct call.
            activity.runOnUiThread(RecordPermissionRequestTask(this, activity, permission, callback))
        } else {
            super.requestPermission(activity, permission, callback)
        }
    }

    override fun performShowPermissionRequestDesc(
        activity: FragmentActivity, permission: PermissionServiceProvider.Permission
    ) {
        ReportSceneRunnable.run()
    }

    override fun handlePermissionGranted(
        activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        helper.onGranted()
        callback?.onPermissionGranted(permission)
    }

    override fun handlePermissionDenied(
        activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        callback?.onPermissionDenied(permission)
        helper.onDenied(activity, permission, callback)
    }
}
