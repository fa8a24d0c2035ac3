package com.example.waninagarparishad

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.database.SbaDatabase
import com.talnetro.kotlinsbalibrary.common.ui.dashboard.BaseDashboardActivity
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sbastub.StubServer

/**
 * The cast fails if the test application is not a CoreApplication.
 */
val app: CoreApplication get() = RuntimeEnvironment.getApplication() as CoreApplication

val database: SbaDatabase get() = SbaDatabase.getInstance(app)

// The stand-in server, on the port of the app's own base_url setting
fun startServer() = StubServer.start(Uri.parse(app.getString(R.string.base_url)).port)

// Runs the main looper until the condition holds; network and database work runs on other threads
fun waitUntil(what: String = "condition", condition: () -> Boolean) {
    // Each pass runs the main looper's pending work, checks the condition and sleeps 10 ms, so
    // there are at most about 1500 passes before the 15 second deadline.
    val end = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

/**
 * A COUNT query always yields one row, so moveToFirst cannot miss; use closes the cursor.
 */
fun rowCount(table: String): Int =
    database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

// Logs in through the login screen; answers the screen it opened
fun login(userName: String, password: String): LoginActivity {
    // setup takes the screen through create, start and resume, so its views exist.
    val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    activity.findViewById<EditText>(R.id.user_name)!!.setText(userName)
    activity.findViewById<EditText>(R.id.password)!!.setText(password)
    // The click only starts the login; callers must wait for its result.
    activity.findViewById<Button>(R.id.login_button)!!.performClick()
    return activity
}

/**
 * Reading nextStartedActivity removes that intent from the shadow's queue, so each started
 * activity is returned once and then null.
 */
fun nextStartedActivity(): Intent? = shadowOf(app).nextStartedActivity

fun waitForStartedActivity(): Intent {
    var intent: Intent? = null
    // The intent is kept inside the condition because the call that finds it also consumes it.
    waitUntil("an activity to start") { nextStartedActivity()?.also { intent = it } != null }
    return intent!!
}

fun <T : Activity> open(intent: Intent, type: Class<T>): T = Robolectric.buildActivity(type, intent).setup().get()

val locationManager get() = shadowOf(app.getSystemService(LocationManager::class.java))

// Logs a user in with location on and opens the dashboard the login screen chose
fun <T : BaseDashboardActivity> openDashboard(userName: String, password: String, type: Class<T>): T {
    // Permission, GPS provider and a fixed location are set before login, so the dashboard finds
    // location available when it starts.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 20.05; longitude = 78.95 })
    login(userName, password)
    val activity = open(waitForStartedActivity(), type)
    // The user's full name appears only after the user details have loaded.
    waitUntil("the user shown") { activity.binding.userFullName.text.isNotEmpty() }
    return activity
}

fun toast(): String? = ShadowToast.getTextOfLatestToast()

// Waits for the app's question and answers it
fun clickDialogButton(which: Int) {
    // The loop waits until the latest dialog is an AlertDialog that is showing; which is a
    // DialogInterface button constant such as BUTTON_POSITIVE.
    waitUntil("a question") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
}

fun clickMenuItem(activity: BaseDashboardActivity, title: Int) {
    val menu = activity.binding.dashboardRecyclerView
    // A RecyclerView makes no child views until it is measured and laid out; the exact 1000 by
    // 2000 size leaves room for the items, each of which must be a TextView, and first throws if
    // no title matches.
    menu.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    menu.layout(0, 0, 1000, 2000)
    (0 until menu.childCount).map { menu.getChildAt(it) as TextView }
        .first { it.text == activity.getString(title) }.performClick()
}

// Clicks the duty switch and waits for the answer to enable it again
fun clickDutyToggle(activity: BaseDashboardActivity) {
    activity.binding.userAttendanceToggle.performClick()
    // If the switch never became disabled, this returns at the first check.
    waitUntil("the duty switch enabled") { activity.binding.userAttendanceToggle.isEnabled }
}
