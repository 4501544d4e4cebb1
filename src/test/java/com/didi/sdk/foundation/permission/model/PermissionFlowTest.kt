/*
 * Robolectric tests for the camera, storage, location and microphone permission flows, each driven
 * through a FragmentActivity. answer plays the system's reply to the last permission request and
 * idles the looper so the flow's follow-up dialogs appear. dialog, title and click read and press
 * the latest AlertDialog. The callback records each outcome as granted or denied plus the
 * permission string, so each test compares heard with what it expects. The record tests also read
 * the Omega log lines that mention record_permission.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.RecordServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PermissionFlowTest {
    private lateinit var activity: FragmentActivity
    private val heard = mutableListOf<String>()
    private val callback = object : PermissionServiceProvider.RequestCallback {
        override fun onPermissionGranted(permission: PermissionServiceProvider.Permission) { heard += "granted " + permission.string }
        override fun onPermissionDenied(permission: PermissionServiceProvider.Permission) { heard += "denied " + permission.string }
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    /** Answers the last system request; returns that request. */
    private fun answer(granted: Boolean): Any {
        // The shadow keeps only the most recent request, so each answer replies to whatever was
        // requested last.
        val req = shadowOf(activity).lastRequestedPermission
        // The grant is applied to the application before the result is delivered, so permission
        // checks made later in the flow already see it.
        if (granted) grant(*req.requestedPermissions)
        // One result slot per request: 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
        activity.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, IntArray(1) { if (granted) 0 else -1 })
        idle()
        return req
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog()
    private fun title(d: AlertDialog) = shadowOf(d).title.toString()
    private fun click(which: Int) { dialog().getButton(which).performClick(); idle() }

    @Test
    fun cameraGrantedOrDeniedThenAskedAgain() {
        val camera = CameraPermission.get()
        grant(Manifest.permission.CAMERA)
        // The permission is already held, so this answers granted at once with no system request.
        camera.requestPermission(activity, camera.onFaceVerify, callback)
        assertEquals(listOf("granted " + Manifest.permission.CAMERA), heard)

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        camera.requestPermission(activity, camera.onScanCode, callback)
        // Denying brings up the camera denied dialog, whose title and positive button are checked
        // next.
        val first = answer(false)
        assertEquals("相机权限未开启，无法使用拍照和扫码", title(dialog()))
        assertEquals("去开启", dialog().getButton(AlertDialog.BUTTON_POSITIVE).text)
        // The positive button makes a fresh system request, which is why lastRequestedPermission
        // changes.
        click(AlertDialog.BUTTON_POSITIVE)
        assertNotSame(first, shadowOf(activity).lastRequestedPermission)
        answer(false)
        heard.clear()
        // Dismissing the denied dialog with the negative button reports the denial.
        click(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(listOf("denied " + Manifest.permission.CAMERA), heard)
    }

    @Test
    fun sdCardDescriptionThenDeniedDialogAsksAgain() {
        val sd = SdCardPermission.get()
        // The storage flow shows a description dialog before the system request.
        sd.requestPermission(activity, sd.onH5TakePic, callback)
        val desc = dialog()
        assertEquals("存储权限使用说明", title(desc))
        val first = answer(false)
        // Answering closes the description, reports denied at once and opens the denied dialog.
        assertEquals(false, desc.isShowing)
        assertEquals(listOf("denied " + Manifest.permission.WRITE_EXTERNAL_STORAGE), heard)
        assertEquals("存储权限未开启", title(dialog()))
        click(AlertDialog.BUTTON_POSITIVE)
        assertNotSame(first, shadowOf(activity).lastRequestedPermission)
    }

    private fun switches(gps: Boolean, network: Boolean) {
        // Provider switches are set on the shadow LocationManager. The flow reads them once the
        // permission is held.
        val lm = shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, network)
    }

    @Test
    fun locationRationaleThenSwitchStates() {
        val fine = FineLocationPermissionProvider()
        switches(gps = true, network = false)
        // The first request shows a rationale dialog, and its positive button starts the system
        // request.
        LocationPermission().requestPermission(activity, fine, callback)
        assertEquals("需要定位权限", title(dialog()))
        click(AlertDialog.BUTTON_POSITIVE)
        answer(true)
        assertEquals(listOf("granted " + fine.string), heard)

        // Already granted: LocationPermissionRequestTask checks the switches; all off → denied + settings dialog.
        heard.clear()
        switches(gps = false, network = false)
        LocationPermission().requestPermission(activity, fine, callback)
        assertEquals(listOf("denied " + fine.string), heard)
        assertEquals("定位服务未开启", title(dialog()))
        heard.clear()
        switches(gps = false, network = true)
        LocationPermission().requestPermission(activity, fine, callback)
        assertEquals(listOf("granted " + fine.string), heard)
    }

    /**
     * Keeps only Omega lines mentioning record_permission, which the record test counts and
     * inspects in order.
     */
    private fun omega() = ShadowLog.getLogsForTag("Omega").map { it.msg }.filter { it.contains("record_permission") }

    @Test
    fun recordDeniedShowsDenyDialogsAndReports() {
        val record = RecordPermission()
        val mic = RecordPermissionProvider()
        record.requestPermission(activity, mic, callback)
        // Denying the microphone reports denied and opens the helper's deny dialog.
        answer(false)
        assertEquals(listOf("denied " + Manifest.permission.RECORD_AUDIO), heard)
        assertEquals("麦克风权限未开启", title(record.helper.denyDialog as AlertDialog))
        val firstDialog = record.helper.denyDialog
        assertEquals(2, omega().size) // scene 6 "3", deny 7 "4"
        assertTrue(omega()[1].contains("code=7") && omega()[1].contains("value=4"))

        // Still denied after the max deny duration (180 s by default): the dialog is shown again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(180_000))
        // After 180 s the first deny dialog is closed, and a code 12 line with value 4 shows
        // another was raised.
        assertEquals(false, firstDialog!!.isShowing)
        assertTrue(omega()[2].contains("code=12") && omega()[2].contains("value=4"))
        // The negative button adds a second code 12 line, this time with value 3.
        click(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(omega()[3].contains("code=12") && omega()[3].contains("value=3"))
    }

    @Test
    fun maxDenyDurationFromConfig() {
        val config = RecordServiceProvider.AudioRecordConfig()
        // A null config also gives 180 s, since the call takes a nullable receiver.
        assertEquals(180_000L, (null as RecordServiceProvider.AudioRecordConfig?).getMaxPermisDenyDuration())
        assertEquals(180_000L, config.getMaxPermisDenyDuration())
        config.setGrantPermissionTimeout(5)
        // The timeout is set in seconds: 5 becomes 5_000 ms.
        assertEquals(5_000L, config.getMaxPermisDenyDuration())
    }

    @Test
    fun providersDescribeThemselves() {
        // Each provider is reduced to its permission string, description, scene, request code,
        // checker class name and compulsive flag, so one list equality checks them all.
        val rows = listOf(
            FineLocationPermissionProvider(), BackgroundLocationPermissionProvider(), LocationPermissionItem(),
            CameraPermission.get().onFaceVerify, RecordPermissionProvider(), SdCardPermission.get().onH5TakePic,
            PhoneInfoH5TakePermission()
        ).map { listOf(it.string, it.desc, it.scene, it.requestCode, it.checkerClz.simpleName, it.isCompulsive) }
        assertEquals(listOf(
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, "定位", 0, 1, "LocationPermission", false),
            listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION, "定位", 1, 2, "LocationPermission", true),
            listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION, "定位", 2, 3, "LocationPermission", true),
            listOf(Manifest.permission.CAMERA, "相机", 0, 3, "CameraPermission", false),
            listOf(Manifest.permission.RECORD_AUDIO, "麦克风", 1, 4, "RecordPermission", true),
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", 0, 5, "SdCardPermission", false),
            listOf(Manifest.permission.READ_PHONE_STATE, "读取设备信息", 6, 0, "PhoneInfoPermission", false),
        ), rows)
    }
}
