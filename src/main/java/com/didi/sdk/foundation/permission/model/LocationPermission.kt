/*
 * Location checker with a two-step flow. Without the grant, it parks the caller's callback in
 * pendingCallback and runs LocationRationaleTask, and requestLocationPermission later asks the
 * system with that parked callback. Once granted, handlePermissionGranted reads the GPS and
 * network providers and picks one LocationSwitchStateCallback method. handleSwitchState then
 * either reports granted and clears pendingCallback, or reports denied and offers the location
 * settings.
 */
package com.didi.sdk.foundation.permission.model

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionResources
import com.didi.sdk.foundation.permission.R

/**
 * Location checker: shows the rationale before asking the system; once granted it checks the
 * location switches and reports them through [SwitchStateCheckCallback].
 */
class LocationPermission : AbsPermission() {
    /**
     * The caller's callback, parked between the rationale and the system request; only
     * handleGranted clears it.
     */
    private var pendingCallback: PermissionServiceProvider.RequestCallback? = null

    interface SwitchStateCheckCallback {
        fun onGpsOnly(permission: PermissionServiceProvider.Permission)
        fun onNetworkOnly(permission: PermissionServiceProvider.Permission)
        fun onSwitchOff(permission: PermissionServiceProvider.Permission)
        fun onSwitchOn(permission: PermissionServiceProvider.Permission)
    }

    override fun requestPermission(
        activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
        callback: PermissionServiceProvider.RequestCallback?
    ) {
        if (isGranted(activity, permission)) {
            // When already granted, LocationPermissionRequestTask runs on the UI thread instead of
            // handlePermissionGranted being called directly.
            activity.runOnUiThread(LocationPermissionRequestTask(this, activity, permission, callback))
        } else {
            pendingCallback = callback
            // Runs synchronously on the calling thread, unlike the granted branch.
            LocationRationaleTask(this, activity, permission.requestCode, permission).run()
        }
    }

    override fun handlePermissionGranted(
        activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        val lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        val states = LocationSwitchStateCallback(this, callback, activity)
        // Order matters: both providers on wins, then GPS alone, then network alone. For example,
        // GPS off and network on calls onNetworkOnly.
        when {
            gps && network -> states.onSwitchOn(permission)
            gps -> states.onGpsOnly(permission)
            network -> states.onNetworkOnly(permission)
            else -> states.onSwitchOff(permission)
        }
    }

    companion object {
        @JvmStatic
        fun handleGranted(locationPermission: LocationPermission, permission: PermissionServiceProvider.Permission) {
            // Clears the parked callback so it is not reused for a later request.
            locationPermission.pendingCallback = null
            LogService.getInstance().info("LocationPermission", "granted " + permission.string)
        }

        /** 0 network only and 2 switch on count as granted; 1 switch off is denied and offers the settings. */
        @JvmStatic
        fun handleSwitchState(
            locationPermission: LocationPermission, activity: FragmentActivity,
            callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission, state: Int
        ) {
            // Any state other than 1, including values besides 0 and 2, is reported as granted.
            if (state != 1) {
                callback?.onPermissionGranted(permission)
                handleGranted(locationPermission, permission)
                return
            }
            // The caller hears the denial first. The dialog has no negative action, and its
            // positive button opens the system location settings.
            callback?.onPermissionDenied(permission)
            locationPermission.showPermissionDialog(
                activity, "定位服务未开启", "请在系统设置中打开定位服务",
                PermissionResources.getString(R.string.not_open),
                positiveText = PermissionResources.getString(R.string.go_open),
                positiveAction = Runnable { activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
            )
        }

        @JvmStatic
        fun requestLocationPermission(
            locationPermission: LocationPermission, activity: FragmentActivity, requestCode: Int,
            permission: PermissionServiceProvider.Permission
        ) {
            LogService.getInstance().info("LocationPermission", "request $requestCode " + permission.string)
            // Uses the callback parked by requestPermission rather than a parameter; it is null if
            // handleGranted has already run.
            locationPermission.askSystem(activity, permission, locationPermission.pendingCallback)
        }
    }
}
