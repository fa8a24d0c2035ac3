/*
 * Dashboard for the house-survey employee. It offers four menu titles, each of which the view
 * model allows only on duty. EmpDashboardEventCollector turns the view model's events into calls
 * to these methods. saveInPunchDetails passes the activity's current latitude and longitude to the
 * view model's duty-on request.
 */
package com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard

import androidx.lifecycle.lifecycleScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.ui.dashboard.BaseDashboardActivity
import com.talnetro.kotlinsbalibrary.common.ui.dashboard.SyncOfflineActivity
import com.talnetro.kotlinsbalibrary.common.ui.dashboard.WorkHistoryActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner.QRScannerActivity
import kotlinx.coroutines.launch

// The house-survey employee's (Housescanify) dashboard
class EmpDashboardActivity : BaseDashboardActivity() {

    override val viewModel by lazy { createViewModel(EmpDashboardViewModel::class.java, ::EmpDashboardViewModel) }

    /**
     * Titles only; EmpDashboardViewModel maps each one to its screen event.
     */
    override val menuItems = listOf(R.string.qr_scanner, R.string.sync_offline, R.string.work_history, R.string.my_location)

    override fun subscribeChannelEvents() {
        lifecycleScope.launch {
            viewModel.eventsFlow.collect(EmpDashboardEventCollector(this@EmpDashboardActivity))
        }
    }

    fun saveInPunchDetails() {
        viewModel.saveInPunchDetails(latitude, longitude)
    }

    fun navigateEmpQrScreen() = navigateTo(QRScannerActivity::class.java)

    fun navigateEmpSyncOfflineScreen() = navigateTo(SyncOfflineActivity::class.java)

    fun navigateEmpWorkHistoryScreen() = navigateTo(WorkHistoryActivity::class.java)

    /**
     * Public wrapper around the base class's dismissAlertDialog.
     */
    fun dismissAlertMessageDialogFrag() = dismissAlertDialog()
}
