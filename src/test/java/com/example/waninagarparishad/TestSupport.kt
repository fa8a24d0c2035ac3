package com.example.waninagarparishad

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.database.SbaDatabase
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sbastub.StubServer

val app: CoreApplication get() = RuntimeEnvironment.getApplication() as CoreApplication

val database: SbaDatabase get() = SbaDatabase.getInstance(app)

// The stand-in server, on the port of the app's own base_url setting
fun startServer() = StubServer.start(Uri.parse(app.getString(R.string.base_url)).port)

// Runs the main looper until the condition holds; network and database work runs on other threads
fun waitUntil(what: String = "condition", condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

fun rowCount(table: String): Int =
    database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

// Logs in through the login screen; answers the screen it opened
fun login(userName: String, password: String): LoginActivity {
    val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    activity.findViewById<EditText>(R.id.user_name)!!.setText(userName)
    activity.findViewById<EditText>(R.id.password)!!.setText(password)
    activity.findViewById<Button>(R.id.login_button)!!.performClick()
    return activity
}

fun nextStartedActivity(): Intent? = shadowOf(app).nextStartedActivity

fun waitForStartedActivity(): Intent {
    var intent: Intent? = null
    waitUntil("an activity to start") { nextStartedActivity()?.also { intent = it } != null }
    return intent!!
}

fun <T : Activity> open(intent: Intent, type: Class<T>): T = Robolectric.buildActivity(type, intent).setup().get()
