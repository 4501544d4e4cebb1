/*
 * Drives the microphone deny dialogs for a RecordPermission. onDenied shows the first dialog at
 * once and schedules a check on the main-thread handler. If the microphone is still not granted
 * when the delay ends, that check shows the full-record dialog. onGranted cancels the check and
 * dismisses the deny dialog. The deny dialog's positive button asks again through the same
 * RecordPermission, so each new denial restarts the cycle.
 */
package com.didi.sdk.foundation.permission.model

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.OmegaServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.RecordServiceProvider
import com.didi.sdk.foundation.permission.PermissionResources
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.tools.utils.DialogUtils

/**
 * Microphone deny dialogs: shown on a denial, and once more when the microphone is still denied
 * after the config's max deny duration.
 */
class AudioRecordHelper(private val recordPermission: RecordPermission) {
    /**
     * Holds the last deny dialog shown; onGranted dismisses it.
     */
    var denyDialog: Dialog? = null
    private val handler = Handler(Looper.getMainLooper())

    fun onDenied(
        activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
        callback: PermissionServiceProvider.RequestCallback?
    ) {
        // Drops any check still pending from an earlier denial, so only the latest denial's delay
        // counts.
        handler.removeCallbacksAndMessages(null)
        ShowDenyDialogRunnable(this, activity, permission, callback).run()
        val full = ShowDenyFullRecordDialogRunnable(this, activity, permission, callback)
        // The grant state is read when the delay ends, not now, so a user who allows the
        // microphone from settings before then gets no second dialog.
        handler.postDelayed({
            if (!recordPermission.isGranted(activity, permission)) full.run()
        }, RecordServiceProvider.AudioRecordConfig.createDefault().getMaxPermisDenyDuration())
    }

    fun onGranted() {
        handler.removeCallbacksAndMessages(null)
        DialogUtils.dismiss(denyDialog)
    }

    fun showDenyDialog(
        activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
        callback: PermissionServiceProvider.RequestCallback?
    ) {
        // The positive button re-runs requestPermission on the owning RecordPermission; the
        // negative button runs DenyFullRecordCancelRunnable with this helper.
        denyDialog = DialogServiceProvider.getInstance().showDialog(
            activity, "麦克风权限未开启", "未开启麦克风权限，行程录音将无法完整进行", 0,
            PermissionResources.getString(R.string.not_open), PermissionResources.getString(R.string.go_open),
            DenyDialogClickListener(
                Runnable { recordPermission.requestPermission(activity, permission, callback) },
                DenyFullRecordCancelRunnable(this)
            )
        )
    }

    /**
     * Sends a "record_permission" event with the code and value through OmegaServiceProvider.
     */
    object Reporter {
        fun report(code: Int, value: String) {
            OmegaServiceProvider.getInstance().trackEvent("record_permission", mapOf("code" to code, "value" to value))
        }
    }

    companion object {
        val reporter = Reporter
    }
}
