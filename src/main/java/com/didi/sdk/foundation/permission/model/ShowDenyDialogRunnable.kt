/*
 * When run, it sends a report through the shared AudioRecordHelper reporter, then has the helper
 * show its deny dialog for the captured activity, permission and callback.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

internal class ShowDenyDialogRunnable(
    private val helper: AudioRecordHelper,
    private val activity: FragmentActivity,
    private val permission: PermissionServiceProvider.Permission,
    private val callback: PermissionServiceProvider.RequestCallback?
) : Runnable {
    override fun run() {
        AudioRecordHelper.reporter.report(7, "4")
        helper.showDenyDialog(activity, permission, callback)
    }
}
