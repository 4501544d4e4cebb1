package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.LogServiceProvider

/**
 * Cancel action of the deny-full-record dialog: logs, reports the event, then dismisses the
 * helper's dialog.
 */
internal class DenyFullRecordCancelRunnable(private val helper: AudioRecordHelper) : Runnable {
    override fun run() {
        LogServiceProvider.getLogger().info("AudioRecordHelper -- > DenyFullRecordDlg --> cancel()")
        AudioRecordHelper.statistics.report(12, "3")
        com.didi.sdk.tools.utils.DialogUtils.dismiss(AudioRecordHelper.getDialog(helper))
    }
}
