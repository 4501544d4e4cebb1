/*
 * Shared flow for permission checkers. When the permission is held, requestPermission returns at
 * once through handlePermissionGranted. Otherwise it runs the description hook and then askSystem,
 * which registers a one-shot launcher and routes the answer through AbsPermissionRequestCallback.
 * Subclasses override the hook and the granted and denied handlers, and every dialog goes through
 * show, which keeps at most one in the dialog field.
 */
package com.didi.sdk.foundation.permission.model

import android.app.Dialog
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.tools.utils.DialogUtils

/**
 * Checker base: granted already → handlePermissionGranted; else shows the request description,
 * asks the system and hands the answer to AbsPermissionRequestCallback.
 */
abstract class AbsPermission {
    /**
     * The one dialog this checker currently shows; show replaces it and dismissDialog clears it.
     */
    private var dialog: Dialog? = null

    /**
     * Empty here, so the base flow asks the system without showing any description first.
     */
    protected open fun performShowPermissionRequestDesc(
        activity: FragmentActivity, permission: PermissionServiceProvider.Permission
    ) {
    }

    open fun handlePermissionGranted(
        activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        callback?.onPermissionGranted(permission)
    }

    open fun handlePermissionDenied(
        activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        callback?.onPermissionDenied(permission)
    }

    open fun requestPermission(
        activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
        callback: PermissionServiceProvider.RequestCallback?
    ) {
        if (isGranted(activity, permission)) {
            handlePermissionGranted(activity, callback, permission)
            return
        }
        performShowPermissionRequestDesc(activity, permission)
        askSystem(activity, permission, callback)
    }

    /**
     * Compares the permission string against the activity's current grants only; it never prompts.
     */
    fun isGranted(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) =
        ContextCompat.checkSelfPermission(activity, permission.string) == PackageManager.PERMISSION_GRANTED

    internal fun askSystem(
        activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
        callback: PermissionServiceProvider.RequestCallback?
    ) {
        val result = AbsPermissionRequestCallback(this, activity, callback)
        // Declared before registering so the result lambda can refer to the launcher it belongs
        // to.
        var launcher: ActivityResultLauncher<String>? = null
        // Registering without a lifecycle owner is allowed at any time but needs an explicit
        // unregister. That unregister runs first in the result lambda, so each registration serves
        // exactly one answer.
        launcher = activity.activityResultRegistry.register(
            "permission_" + permission.requestCode, ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            if (granted) result.onPermissionGranted(permission) else result.onPermissionDenied(permission)
        }
        // Starts the system prompt for this permission string; the result lambda runs when the
        // user answers.
        launcher.launch(permission.string)
    }

    fun dismissDialog(activity: FragmentActivity) {
        DialogUtils.dismiss(dialog)
        dialog = null
    }

    /**
     * Description-only dialog with no buttons and no icon.
     */
    fun showPermissionRequestDesc(activity: FragmentActivity, title: String?, content: String?) {
        show(activity, title, content, 0, null, null, null, null)
    }

    /**
     * Icon variant with no message text.
     */
    fun showPermissionDialog(
        activity: FragmentActivity, title: String?, icon: Int, negativeText: String,
        negativeAction: Runnable?, positiveText: String, positiveAction: Runnable?
    ) = show(activity, title, null, icon, negativeText, negativeAction, positiveText, positiveAction)

    /**
     * Message variant with icon 0; negativeAction may be left out.
     */
    fun showPermissionDialog(
        activity: FragmentActivity, title: String?, message: String?, negativeText: String,
        negativeAction: Runnable? = null, positiveText: String, positiveAction: Runnable?
    ) = show(activity, title, message, 0, negativeText, negativeAction, positiveText, positiveAction)

    private fun show(
        activity: FragmentActivity, title: String?, message: String?, icon: Int, negativeText: String?,
        negativeAction: Runnable?, positiveText: String?, positiveAction: Runnable?
    ) {
        // Dismissing first keeps only one dialog open and referenced. DenyDialogClickListener
        // takes the positive action first, then the negative.
        DialogUtils.dismiss(dialog)
        dialog = DialogServiceProvider.getInstance().showDialog(
            activity, title, message, icon, negativeText, positiveText,
            DenyDialogClickListener(positiveAction, negativeAction)
        )
    }
}
