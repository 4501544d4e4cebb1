/*
 * When run, it logs, sends a report and dismisses helper.denyDialog. It then has the helper show
 * the deny dialog again for the captured activity, permission and callback.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.tools.utils.DialogUtils

internal class ShowDenyFullRecordDialogRunnable(
    private val helper: AudioRecordHelper,
    private val activity: FragmentActivity,
    private val permission: PermissionServiceProvider.Permission,
    private val callback: PermissionServiceProvider.RequestCallback?
) : Runnable {
    override fun run() {
        LogService.getInstance().debug("AudioRecordHelper -- > DenyFullRecordDlg --> set()")
        AudioRecordHelper.reporter.report(12, "4")

        // Dismiss the current deny dialog.
        DialogUtils.dismiss(helper.denyDialog)

        // Placed after the dismiss, so the earlier dialog is closed before showDenyDialog runs.
        helper.showDenyDialog(activity, permission, callback)
    }
}
