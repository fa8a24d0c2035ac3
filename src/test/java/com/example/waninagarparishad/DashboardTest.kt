/*
 * Robolectric tests of the vehicle crew's dashboard against the stub server. Each test logs in as
 * driver1, taps the duty switch and waits for the vehicle-type dialog. A listed or scanned known
 * number must put the crew on duty and start GisLocationService. An unknown number or a cancelled
 * dialog must leave duty off. The menu and settings must open the right screens and store the
 * chosen dump yard.
 */
package com.example.waninagarparishad

import android.app.Activity
import android.content.Intent
import android.widget.ListView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.data.SessionPreferences
import com.talnetro.kotlinsbalibrary.common.location.GisLocationService
import com.talnetro.kotlinsbalibrary.common.ui.dashboard.ProfileActivity
import com.talnetro.kotlinsbalibrary.common.ui.dashboard.TakePhotoActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard.DashboardActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner.QRScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    private lateinit var activity: DashboardActivity
    /**
     * A getter: each read builds a fresh SessionPreferences and sees the latest stored values.
     */
    private val session get() = SessionPreferences(app)

    @Before
    fun setUp() {
        startServer()
        activity = openDashboard("driver1", "drive@123", DashboardActivity::class.java)
        activity.binding.userAttendanceToggle.performClick()
        // The tag must match VehicleTypeDialog.TAG, under which showVehicleTypeDialog adds the
        // dialog.
        waitUntil("the vehicle dialog") { activity.supportFragmentManager.findFragmentByTag("VehicleTypeDialog") != null }
    }

    private fun list(id: Int) = activity.dialog.requireView().findViewById<ListView>(id)!!

    /**
     * Clicks a type, waits until the number list has a new adapter (compared by identity) and
     * returns its items. For example, type 1 gives one number and type 0 gives two.
     */
    private fun pickType(position: Int): List<String> {
        val before = list(R.id.vehicle_number_list).adapter
        list(R.id.vehicle_type_list).performItemClick(null, position, 0)
        waitUntil("the vehicle numbers") { list(R.id.vehicle_number_list).adapter !== before }
        val numbers = list(R.id.vehicle_number_list).adapter
        return (0 until numbers.count).map { numbers.getItem(it) as String }
    }

    /**
     * Presses the scan button and checks that an attendance scan was requested. It then returns
     * the text as a RESULT_OK scan and waits for a usable switch, which marks the server's answer.
     */
    private fun scanVehicleQr(text: String) {
        activity.dialog.requireView().findViewById<android.widget.Button>(R.id.scan_vehicle_qr)!!.performClick()
        val scan = waitForStartedActivity()
        assertEquals(QRScannerActivity::class.java.name, scan.component!!.className)
        assertTrue(scan.getBooleanExtra("isAttendanceRequest", false))
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(QRScannerActivity.SCAN_RESULT, text))
        waitUntil("the answer") { activity.binding.userAttendanceToggle.isEnabled }
    }

    @Test
    fun pickingATypeAndNumberPutsTheCrewOnDuty() {
        assertEquals(listOf("MH-29-TR-2001"), pickType(1))
        assertEquals(listOf("MH-29-AB-1001", "MH-29-AB-1002"), pickType(0))
        // Position 1 of type 0's numbers is MH-29-AB-1002, which the session must hold afterwards.
        list(R.id.vehicle_number_list).performItemClick(null, 1, 0)
        waitUntil("duty on") { toast() == "Duty on saved" }
        waitUntil("the switch on") { activity.binding.userAttendanceToggle.isEnabled }
        assertTrue(activity.binding.userAttendanceToggle.isChecked)
        // Going on duty must also start the location tracking service.
        assertEquals(GisLocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals("MH-29-AB-1002", session.vehicleNumber)
    }

    @Test
    fun aScannedVehicleQrPutsTheCrewOnDuty() {
        scanVehicleQr("MH-29-TR-2001")
        assertEquals("Duty on saved", toast())
        assertTrue(session.isUserDutyOn)
    }

    @Test
    fun anUnknownVehicleNumberIsRefused() {
        scanVehicleQr("MH-00-XX-0000")
        // The server refuses the number in a toast, and the switch stays off.
        assertEquals("Unknown vehicle number MH-00-XX-0000", toast())
        assertFalse(activity.binding.userAttendanceToggle.isChecked)
    }

    @Test
    fun closingTheDialogLeavesTheSwitchOff() {
        // Cancelling without a choice must leave a usable, unchecked switch and clear the
        // activity's toggle-clicked flag.
        activity.dialog.dialog!!.cancel()
        waitUntil("the switch usable") { activity.binding.userAttendanceToggle.isEnabled }
        assertFalse(activity.binding.userAttendanceToggle.isChecked)
        assertFalse(activity.isDutyOnToggleClicked)
    }

    @Test
    fun gtSettingChoosesADumpYardAndTheQrScreenGetsIt() {
        activity.dialog.dialog!!.cancel()
        // Off duty, the QR item only shows the warning.
        clickMenuItem(activity, R.string.qr_scanner)
        waitUntil("the warning") { toast() == "Please turn duty on first" }
        clickMenuItem(activity, R.string.settings)
        waitUntil("the settings") { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<SwitchMaterial>(R.id.gt_feature_switch)!!.performClick()
        // Switching GT on opens the dump-yard list; position 1 must be stored as the session's
        // dump yard.
        waitUntil("the dump yards") { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        val dumpYards = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        assertEquals("DY-WANI-02", dumpYards.adapter.getItem(1))
        dumpYards.performItemClick(null, 1, 1)
        assertEquals("DY-WANI-02", session.dumpYardId)

        // Duty set only in the session is enough, as the menu reads it at click time. The QR
        // screen then gets isGtFeatureOn true.
        session.isUserDutyOn = true
        clickMenuItem(activity, R.string.qr_scanner)
        assertTrue(waitForStartedActivity().getBooleanExtra("isGtFeatureOn", false))
    }

    @Test
    fun otherMenuItemsOpenTheirScreens() {
        activity.dialog.dialog!!.cancel()
        // Profile opens while off duty, whereas take photo is tried only after duty is on.
        clickMenuItem(activity, R.string.profile)
        assertEquals(ProfileActivity::class.java.name, waitForStartedActivity().component!!.className)
        session.isUserDutyOn = true
        clickMenuItem(activity, R.string.take_photo)
        assertEquals(TakePhotoActivity::class.java.name, waitForStartedActivity().component!!.className)
    }
}
