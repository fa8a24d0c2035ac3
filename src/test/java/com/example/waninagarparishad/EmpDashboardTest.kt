/*
 * Robolectric tests of the house-survey employee's dashboard against the stub server, logged in as
 * surveyor1. They cover duty on with tracking and a stored GIS point, server refusals in either
 * language, a closed server and the duty-off dialog. They also cover GPS off, the duty-gated menu,
 * the map screen, tracking restarted on reopening, logout, the language switch and the privacy
 * page. The server is started before and again after each test, because one test stops it.
 */
package com.example.waninagarparishad

import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.widget.Button
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.data.SessionPreferences
import com.talnetro.kotlinsbalibrary.common.location.GisLocationService
import com.talnetro.kotlinsbalibrary.common.ui.dashboard.SyncOfflineActivity
import com.talnetro.kotlinsbalibrary.common.ui.dashboard.WorkHistoryActivity
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginActivity
import com.talnetro.kotlinsbalibrary.common.ui.my_location.MyLocationActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner.QRScannerActivity
import com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard.EmpDashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sbastub.StubServer

@RunWith(RobolectricTestRunner::class)
class EmpDashboardTest {

    private lateinit var activity: EmpDashboardActivity
    private val session get() = SessionPreferences(app)

    @Before
    fun setUp() {
        startServer()
        activity = openDashboard("surveyor1", "survey@123", EmpDashboardActivity::class.java)
    }

    @After
    fun restartServer() = startServer()

    @Test
    fun dutyOnShowsTheUserStartsTrackingAndRecordsTheTrail() {
        // The header shows the stored user's name, employee code, partner name and partner code.
        assertEquals(listOf("Sunita Jadhav", "HS-201", "Wani Survey Team", "WST-02"),
            with(activity.binding) { listOf(userFullName, userEmpCodeValue, userPartnerNameValue, userPartenerCodeValue).map { it.text.toString() } })
        clickDutyToggle(activity)
        assertEquals("Duty on saved", toast())
        assertTrue(activity.binding.userAttendanceToggle.isChecked)
        assertEquals(activity.getString(R.string.status_on_duty), activity.binding.userAttendanceStatus.text)
        // Duty on must start GisLocationService and set the session flag.
        assertEquals(GisLocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(session.isUserDutyOn)

        // Creates the service directly and feeds it one GPS fix at 20.1, 78.9. The stored row must
        // carry that latitude and the gisStartTs saved at duty on.
        Robolectric.buildService(GisLocationService::class.java).create()
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 20.1; longitude = 78.9 })
        waitUntil("the location stored") { rowCount("gis_location_table") == 1 }
        database.openHelper.readableDatabase.query("SELECT latitude, startTs FROM gis_location_table").use {
            it.moveToFirst()
            assertEquals(20.1, it.getDouble(0), 0.0)
            assertEquals(session.gisStartTs, it.getString(1))
        }
    }

    @Test
    fun aSecondDutyOnIsRefusedInTheChosenLanguage() {
        clickDutyToggle(activity)
        // Clearing only the local flag leaves the server on duty. The new dashboard's duty-on is
        // therefore refused in Marathi, the chosen language, and its switch stays off.
        session.isUserDutyOn = false
        session.language = SessionPreferences.MARATHI
        val again = open(Intent(app, EmpDashboardActivity::class.java), EmpDashboardActivity::class.java)
        clickDutyToggle(again)
        assertEquals("तुम्ही आधीच कर्तव्यावर आहात", toast())
        assertFalse(again.binding.userAttendanceToggle.isChecked)
    }

    @Test
    fun aClosedServerShowsTheFailureAndLeavesTheSwitchUsable() {
        StubServer.stop()
        clickDutyToggle(activity)
        // The connection error names the stub server's local host, and the switch and duty flag
        // stay off.
        assertTrue(toast()!!.contains("127.0.0.1"))
        assertFalse(activity.binding.userAttendanceToggle.isChecked)
        assertFalse(session.isUserDutyOn)
    }

    @Test
    fun dutyOffAsksAndStopsTrackingOnYes() {
        clickDutyToggle(activity)
        activity.binding.userAttendanceToggle.performClick()
        // No on the duty-off dialog puts the switch back on; yes then turns duty off, stops
        // tracking and clears the flag.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE)
        waitUntil("the switch back on") { activity.binding.userAttendanceToggle.isChecked }
        activity.binding.userAttendanceToggle.performClick()
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        waitUntil("duty off") { toast() == "Duty off saved" }
        assertEquals(GisLocationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertFalse(session.isUserDutyOn)
        assertFalse(activity.binding.userAttendanceToggle.isChecked)
    }

    @Test
    fun dutyOffTheServerDoesNotKnowIsRefusedAndKeepsTheDuty() {
        // Duty is on only locally, so the server refuses the duty off. The flag stays on, since
        // only a success status clears it.
        session.isUserDutyOn = true
        val onDuty = open(Intent(app, EmpDashboardActivity::class.java), EmpDashboardActivity::class.java)
        onDuty.binding.userAttendanceToggle.performClick()
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        waitUntil("the refusal") { toast() == "You are not on duty" }
        assertTrue(session.isUserDutyOn)
    }

    @Test
    fun locationOffAsksToTurnItOn() {
        // With GPS off, the switch opens the location settings and stays off.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        clickDutyToggle(activity)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStartedActivity()!!.action)
        assertFalse(activity.binding.userAttendanceToggle.isChecked)
    }

    @Test
    fun menuWarnsOffDutyAndOpensEachScreenOnDuty() {
        // Off duty, the menu warns and starts nothing. On duty, each of the four titles opens its
        // screen, my_location included.
        clickMenuItem(activity, R.string.qr_scanner)
        waitUntil("the warning") { toast() == "Please turn duty on first" }
        assertNull(nextStartedActivity())

        session.isUserDutyOn = true
        val targets = mapOf(
            R.string.qr_scanner to QRScannerActivity::class.java, R.string.sync_offline to SyncOfflineActivity::class.java,
            R.string.work_history to WorkHistoryActivity::class.java, R.string.my_location to MyLocationActivity::class.java
        )
        targets.forEach { (title, screen) ->
            clickMenuItem(activity, title)
            assertEquals(screen.name, waitForStartedActivity().component!!.className)
        }
    }

    @Test
    fun myLocationShowsTheCurrentLocation() {
        session.isUserDutyOn = true
        clickMenuItem(activity, R.string.my_location)
        val map = open(waitForStartedActivity(), MyLocationActivity::class.java).mapView
        // The map must be centred on 20.05, 78.95 within 1e-5 degrees.
        assertEquals(20.05, map.mapCenter.latitude, 1e-5)
        assertEquals(78.95, map.mapCenter.longitude, 1e-5)
    }

    @Test
    fun onResumeOnDutyRestartsTracking() {
        // With duty on and no service running yet, opening the dashboard alone must start
        // tracking.
        session.isUserDutyOn = true
        open(Intent(app, EmpDashboardActivity::class.java), EmpDashboardActivity::class.java)
        waitUntil("tracking started") { shadowOf(app).nextStartedService?.component?.className == GisLocationService::class.java.name }
    }

    @Test
    fun logoutOnDutyStopsTrackingClearsTheUserAndOpensLogin() {
        // Logout on duty must stop tracking, clear the flag and user_table, open login and finish
        // the dashboard.
        session.isUserDutyOn = true
        val onDuty = open(Intent(app, EmpDashboardActivity::class.java), EmpDashboardActivity::class.java)
        onDuty.binding.fabLogout.performClick()
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(LoginActivity::class.java.name, waitForStartedActivity().component!!.className)
        assertEquals(GisLocationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertFalse(session.isUserDutyOn)
        assertEquals(0, rowCount("user_table"))
        assertTrue(onDuty.isFinishing)
    }

    @Test
    fun languageChoiceRestartsTheDashboardInMarathi() {
        activity.binding.fabLanguage.performClick()
        waitUntil("the language sheet") { activity.languageBottomSheet.isShowing }
        // Choosing Marathi must dismiss the sheet and restart the dashboard, whose status then
        // reads in Marathi.
        activity.languageBottomSheet.findViewById<Button>(R.id.marathi_button)!!.performClick()
        val restart = waitForStartedActivity()
        assertFalse(activity.languageBottomSheet.isShowing)
        assertEquals("कर्तव्य बंद", open(restart, EmpDashboardActivity::class.java).binding.userAttendanceStatus.text)
    }

    @Test
    fun privacyPolicyOpensTheServersPage() {
        // The privacy fab must open a view intent for the stub server's privacy-policy page.
        activity.binding.fabPrivacyPolicy.performClick()
        val intent = waitForStartedActivity()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://127.0.0.1:8089/privacy-policy", intent.dataString)
    }
}
