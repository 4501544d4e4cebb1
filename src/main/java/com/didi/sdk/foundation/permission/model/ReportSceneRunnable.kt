/*
 * A Runnable that sends one fixed report through the shared AudioRecordHelper reporter.
 */
package com.didi.sdk.foundation.permission.model

internal object ReportSceneRunnable : Runnable {
    override fun run() {
        AudioRecordHelper.reporter.report(6, "3")
    }
}
