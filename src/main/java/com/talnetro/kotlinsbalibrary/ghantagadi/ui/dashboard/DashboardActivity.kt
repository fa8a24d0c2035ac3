/*
 * Dashboard for the vehicle crew. It offers seven menu titles, passes user actions to
 * DashboardViewModel, and carries out the events that DashboardEventCollector reads from the view
 * model. Going on duty passes through a vehicle-type dialog, where the number comes from its lists
 * or from a scanned vehicle QR code. saveUserVehicleDetails then hands the current location to the
 * view model. The settings sheet holds the GT feature switch, whose answer leads to a dump-yard
 * list.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.ui.dashboard.BaseDashboardActivity
import com.talnetro.kotlinsbalibrary.common.ui.dashboard.ProfileActivity
import com.talnetro.kotlinsbalibrary.common.ui.dashboard.SyncOfflineActivity
import com.talnetro.kotlinsbalibrary.common.ui.dashboard.TakePhotoActivity
import com.talnetro.kotlinsbalibrary.common.ui.dashboard.WorkHistoryActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.model.response.VehicleTypeResponse
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner.QRScannerActivity
import kotlinx.coroutines.launch

// The garbage-vehicle crew's (Ghantagadi) dashboard
class DashboardActivity : BaseDashboardActivity() {

    override val viewModel by lazy { createViewModel(DashboardViewModel::class.java, ::DashboardViewModel) }

    override val menuItems = listOf(
        R.string.qr_scanner, R.string.take_photo, R.string.sync_offline, R.string.work_history,
        R.string.profile, R.string.my_location, R.string.settings
    )

    /**
     * Set by showVehicleTypeDialog. The QR result handler dismisses it, so that handler must run
     * only after the dialog was shown.
     */
    lateinit var dialog: VehicleTypeDialog

    // The vehicle's QR code, read by the scanner, chooses the vehicle number
    val vehicleQrLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val vehicleNumber = result.data?.getStringExtra(QRScannerActivity.SCAN_RESULT)
        // Needs both RESULT_OK and a scan text; a cancelled or empty scan leaves the dialog open
        // and selects nothing.
        if (result.resultCode == Activity.RESULT_OK && vehicleNumber != null) {
            dialog.dismiss()
            viewModel.onVehicleNumberSelected(vehicleNumber)
        }
    }

    override fun subscribeChannelEvents() {
        lifecycleScope.launch {
            // lifecycleScope ends this collection when the activity is destroyed.
            viewModel.eventsFlow.collect(DashboardEventCollector(this@DashboardActivity))
        }
    }

    fun navigateToQrScreen(isGtFeatureOn: Boolean) {
        // The QR screen learns through this extra whether the GT feature is on.
        startActivity(Intent(this, QRScannerActivity::class.java).putExtra("isGtFeatureOn", isGtFeatureOn))
    }

    fun navigateToProfileScreen() = navigateTo(ProfileActivity::class.java)

    fun navigateToSyncOfflineScreen() = navigateTo(SyncOfflineActivity::class.java)

    fun navigateToTakePhotoScreen() = navigateTo(TakePhotoActivity::class.java)

    fun navigateToWorkHistoryScreen() = navigateTo(WorkHistoryActivity::class.java)

    fun getVehicleTypeDetails() {
        viewModel.getVehicleTypeDetails()
    }

    fun showVehicleTypeDialog(vehicleTypeList: List<VehicleTypeResponse>) {
        // Each call creates a new dialog that replaces the field, and the list is set before show.
        dialog = VehicleTypeDialog()
        dialog.vehicleTypeList = vehicleTypeList
        dialog.show(supportFragmentManager, VehicleTypeDialog.TAG)
    }

    fun saveUserVehicleDetails() {
        viewModel.saveUserVehicleDetails(latitude, longitude)
    }

    fun showSettingsBottomSheet() {
        val settingsBottomSheet = BottomSheetDialog(this)
        settingsBottomSheet.setContentView(R.layout.settings_bottom_sheet)
        val gtFeatureSwitch = settingsBottomSheet.findViewById<SwitchMaterial>(R.id.gt_feature_switch)!!
        // The stored value is set before the listener is attached, so opening the sheet does not
        // call onGtFeatureToggled.
        gtFeatureSwitch.isChecked = sessionPreferences.isGtFeatureOn
        gtFeatureSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.onGtFeatureToggled(isChecked) }
        settingsBottomSheet.show()
    }

    fun showDumpYardIdsDialog(dumpYardIdsList: List<String>) {
        // which indexes the same list, so position 1 picks the second id (DY-WANI-02 in the
        // tests).
        AlertDialog.Builder(this)
            .setTitle(R.string.select_dump_yard)
            .setItems(dumpYardIdsList.toTypedArray()) { _, which -> viewModel.onDumpYardIdChosen(dumpYardIdsList[which]) }
            .show()
    }
}
