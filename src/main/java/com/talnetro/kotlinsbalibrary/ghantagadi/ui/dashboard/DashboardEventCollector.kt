/*
 * Turns each DashboardEvent from DashboardViewModel into a UI action on DashboardActivity:
 * navigation, toasts, dialogs, progress bars, duty-toggle state and location tracking. As a
 * FlowCollector, it is handed to a collect call on the view model's event flow, and each emitted
 * event runs emit in turn on the collecting coroutine. Most branches call one activity method. A
 * few read or change activity state directly (isDutyOnToggleClicked, latitude and longitude, the
 * dialog fragment). Others call back into the view model, so a single event can start a round trip
 * between the two.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard

import android.content.Intent

import com.talnetro.kotlinsbalibrary.common.location.GisLocationService
import com.talnetro.kotlinsbalibrary.common.ui.my_location.MyLocationActivity
import com.talnetro.kotlinsbalibrary.common.utils.CustomToast
import com.talnetro.kotlinsbalibrary.common.utils.TurnOnGps
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner.QRScannerActivity

import kotlinx.coroutines.flow.FlowCollector

internal class DashboardEventCollector(private val dashboardActivity: DashboardActivity) :
    FlowCollector<DashboardViewModel.DashboardEvent> {
    override suspend fun emit(value: DashboardViewModel.DashboardEvent) {
        when (value) {

            is DashboardViewModel.DashboardEvent.NavigateToQrScreen -> {
                // The QR screen receives the event's isGtFeatureOn flag unchanged.
                dashboardActivity.navigateToQrScreen(value.isGtFeatureOn)
            }

            is DashboardViewModel.DashboardEvent.NavigateToProfileScreen -> {
                dashboardActivity.navigateToProfileScreen()
            }

            is DashboardViewModel.DashboardEvent.NavigateToSyncOfflineScreen -> {
                dashboardActivity.navigateToSyncOfflineScreen()
            }

            is DashboardViewModel.DashboardEvent.NavigateToTakePhotoScreen -> {
                dashboardActivity.navigateToTakePhotoScreen()
            }

            is DashboardViewModel.DashboardEvent.NavigateToWorkHistoryScreen -> {
                dashboardActivity.navigateToWorkHistoryScreen()
            }

            is DashboardViewModel.DashboardEvent.NavigateToLoginScreen -> {
                dashboardActivity.navigateToLoginScreen()
            }

            is DashboardViewModel.DashboardEvent.ShowWarningMessage -> {
                // The view model sends a string resource id, and it is resolved to text here with
                // the activity's resources.
                CustomToast.showWarningToast(dashboardActivity, dashboardActivity.resources.getString(value.resourceId))
            }

            is DashboardViewModel.DashboardEvent.NavigateToPrivacyPolicyScreen -> {
                dashboardActivity.navigateToPrivacyPolicyScreen()
            }

            is DashboardViewModel.DashboardEvent.TurnGpsOn -> {
                // The activity's resolutionForResult launcher is passed in so that the GPS check
                // can use it to start the resolution request.
                TurnOnGps.gpsStatusCheck(dashboardActivity, dashboardActivity.resolutionForResult)
            }

            is DashboardViewModel.DashboardEvent.EnableDutyToggle -> {
                dashboardActivity.enableDutyToggle()
            }

            is DashboardViewModel.DashboardEvent.TurnDutyOff -> {
                dashboardActivity.turnDutyOff()
            }

            is DashboardViewModel.DashboardEvent.ShowAlertDialog -> {
                // Title and message arrive as resource ids, and dialogType is passed along with
                // them.
                dashboardActivity.showAlertDialog(
                    value.titleResourceId,
                    value.messageResourceId,
                    value.dialogType
                )
            }

            is DashboardViewModel.DashboardEvent.ShowSettingScreen -> {
                dashboardActivity.showSettingsBottomSheet()
            }

            is DashboardViewModel.DashboardEvent.ShowChangeLanguageScreen -> {
                dashboardActivity.showChangeLanguageBottomSheet()
            }

            is DashboardViewModel.DashboardEvent.DismissAlertDialogFrag -> {
                dashboardActivity.dismissAlertDialog()
            }

            is DashboardViewModel.DashboardEvent.RestartDashboardActivity -> {
                dashboardActivity.restartActivity()
            }

            is DashboardViewModel.DashboardEvent.DismissLanguageDialog -> {
                // The language bottom sheet is dismissed directly on the activity's field, not
                // through an activity method.
                dashboardActivity.languageBottomSheet.dismiss()
            }

            is DashboardViewModel.DashboardEvent.GetVehiclesData -> {
                // The flag is set before the vehicle types are fetched, which marks the fetch as
                // coming from the duty toggle. MakeDutyToggleClickedFalse clears it again.
                dashboardActivity.isDutyOnToggleClicked = true
                dashboardActivity.getVehicleTypeDetails()
            }

            is DashboardViewModel.DashboardEvent.ShowProgressBar -> {
                dashboardActivity.showProgressBar()
            }

            is DashboardViewModel.DashboardEvent.ShowVehicleTypeDialog -> {
                dashboardActivity.showVehicleTypeDialog(value.vehicleTypeList)
            }

            is DashboardViewModel.DashboardEvent.ShowFailureMessage -> {
                CustomToast.showErrorToast(dashboardActivity, value.msg)
            }

            is DashboardViewModel.DashboardEvent.ShowVehicleNumberList -> {
                // takeIf yields null while the dialog is detached, so the also block is skipped
                // and the list is dropped in that case.
                dashboardActivity.takeIf { !dashboardActivity.dialog.isDetached }
                    ?.also {
                        dashboardActivity.dialog.apply {
                            setVehicleNumberList(value.vehicleNumberList)
                        }
                    }
            }

            is DashboardViewModel.DashboardEvent.HideProgressBar -> {
                dashboardActivity.hideProgressBar()
            }

            is DashboardViewModel.DashboardEvent.SaveVehicleDetails -> {
                dashboardActivity.saveUserVehicleDetails()
            }

            is DashboardViewModel.DashboardEvent.ShowResponseErrorMessage -> {
                // Both message variants, msg and msgMr, are passed, and the activity decides which
                // one to show.
                dashboardActivity.showApiErrorMessage(value.msg, value.msgMr)
            }

            is DashboardViewModel.DashboardEvent.ShowResponseSuccessMessage -> {
                dashboardActivity.showApiSuccessMessage(value.msg, value.msgMr)
            }

            is DashboardViewModel.DashboardEvent.StartLocationTracking -> {
                dashboardActivity.startLocationTracking()
            }

            is DashboardViewModel.DashboardEvent.StopLocationTracking -> {
                dashboardActivity.stopLocationTracking()
            }

            is DashboardViewModel.DashboardEvent.MakeDutyToggleClickedFalse -> {
                // This clears the flag that GetVehiclesData set.
                dashboardActivity.isDutyOnToggleClicked = false
            }

            is DashboardViewModel.DashboardEvent.CheckIfServiceIsRunning -> {
                // This is a round trip: the activity checks whether GisLocationService is running,
                // and the resulting Boolean goes back to the view model's
                // shouldStartLocationService.
                dashboardActivity.viewModel.shouldStartLocationService(
                    dashboardActivity.isMyServiceRunning(
                        GisLocationService::class.java
                    )
                )
            }

            is DashboardViewModel.DashboardEvent.HitGisServer -> {
            }

            is DashboardViewModel.DashboardEvent.HideDialogProgressBar -> {
                // The dialog's progress bar is only touched while the dialog reports isAdded;
                // otherwise the event has no effect.
                if (dashboardActivity.dialog.isAdded)
                    dashboardActivity.dialog.hideProgressBar()
            }

            is DashboardViewModel.DashboardEvent.ShowDialogProgressBar -> {
                if (dashboardActivity.dialog.isAdded)
                    // This uses the same isAdded guard as HideDialogProgressBar.
                    dashboardActivity.dialog.showProgressBar()
            }

            is DashboardViewModel.DashboardEvent.StartVehicleQrScanner -> {
                // The scanner is started through vehicleQrLauncher, so its result goes to that
                // launcher's callback. The isAttendanceRequest extra is set to true.
                Intent(dashboardActivity, QRScannerActivity::class.java)
                    .apply {
                        putExtra("isAttendanceRequest", true)
                    }.also { dashboardActivity.vehicleQrLauncher.launch(it) }
            }

            is DashboardViewModel.DashboardEvent.ShowDumpYardIdsDialog -> {
                dashboardActivity.showDumpYardIdsDialog(value.dumpYardIdsList)
            }

            is DashboardViewModel.DashboardEvent.NavigateToMyLocationScreen -> {

                val intent = Intent(dashboardActivity, MyLocationActivity::class.java)

                // Coordinates are attached only when latitude is non-null and non-empty. For
                // example, "18.52" becomes the Double 18.52. Without them, MyLocationActivity
                // starts with no coordinate extras.
                if (dashboardActivity.latitude?.isNotEmpty() == true) {
                    intent.putExtra(
                        "latitude",
                        dashboardActivity.latitude?.toDouble()
                    )
                    // Longitude is converted the same way, but only under the latitude check.
                    intent.putExtra(
                        "longitude",
                        dashboardActivity.longitude?.toDouble()
                    )
                }
                // The activity is started with startActivity, so no result comes back to the
                // dashboard.
                dashboardActivity.startActivity(intent)
            }

            is DashboardViewModel.DashboardEvent.UserDetailsUpdate -> {
                // The activity fetches the updated user details from the API itself; this
                // collector only triggers the fetch.
                dashboardActivity.getUserDetailsUpdateFromApi()
            }
        }
    }
}
