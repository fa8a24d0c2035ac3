package com.example.waninagarparishad

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard.DashboardActivity
import com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard.EmpDashboardActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * StubServer.start opens the server only on its first call in the process; each later call
     * just clears every user's duty state.
     */
    @Before
    fun setUp() = startServer()

    @Test
    fun vehicleUserIsStoredAndOpensTheVehicleDashboard() {
        val activity = login("driver1", "drive@123")
        assertEquals(DashboardActivity::class.java.name, waitForStartedActivity().component!!.className)
        // The login screen finishes itself once it has started the dashboard.
        assertTrue(activity.isFinishing)
        // first() takes the flow's first emission; the !! fails the test when no user row was
        // stored.
        val user = runBlocking { database.userDetailsDao().getUserData().first() }!!
        // The six fields are compared as one list, so a failure shows every stored value at once.
        assertEquals(listOf("101", "0", "N", "Ramesh Patil", "GG-101", "SWS-01"),
            listOf(user.userId, user.userTypeId, user.employeeType, user.userName, user.employeeId, user.userpartnerCode))
    }

    @Test
    fun employeeUserOpensTheEmployeeDashboard() {
        login("surveyor1", "survey@123")
        assertEquals(EmpDashboardActivity::class.java.name, waitForStartedActivity().component!!.className)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStoresNothing() {
        val activity: LoginActivity = login("driver1", "wrong")
        val button = activity.findViewById<Button>(R.id.login_button)!!
        // The button is enabled again only after the failed request is handled, so the checks
        // below would race the answer without this wait.
        waitUntil("the button enabled again") { button.isEnabled }
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<ProgressBar>(R.id.progressBar)!!.visibility)
        assertEquals(0, rowCount("user_table"))
        // Null means no activity was started at all.
        assertEquals(null, nextStartedActivity())
    }
}
