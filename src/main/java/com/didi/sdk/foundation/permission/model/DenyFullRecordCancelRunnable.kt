/*
 * Cancel action for the deny dialog held by an AudioRecordHelper: it logs the cancel, reports 12
 * with "3", then dismisses that dialog.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.LogService

internal class DenyFullRecordCancelRunnable(private val helper: AudioRecordHelper) : Runnable {
    override fun run() {
        LogService.getInstance().info("AudioRecordHelper -- > DenyFullRecordDlg --> cancel()")
        AudioRecordHelper.reporter.report(12, "3")
        com.didi.sdk.tools.utils.DialogUtils.dismiss(helper.denyDialog)
    }
}
