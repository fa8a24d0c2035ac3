/*
 * Collects dashboard events from the view model's flow and maps each one to an action on the
 * dashboard activity: navigation, dialogs, toasts, the progress bar, GPS checks and location
 * tracking. The collector keeps no state of its own. It reads and sets activity fields such as
 * isDutyOnToggleClicked, latitude and longitude. One event makes a round trip:
 * CheckIfServiceIsRunning asks the activity whether GisLocationService is running and passes the
 * answer back to the view model. Events are handled one at a time, in the order the flow emits
 * them.
 */
package com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard

import android.content.Intent
import android.util.Log
import com.talnetro.kotlinsbalibrary.common.location.GisLocationService
import com.talnetro.kotlinsbalibrary.common.ui.my_location.MyLocationActivity
import com.talnetro.kotlinsbalibrary.common.utils.CustomToast
import com.talnetro.kotlinsbalibrary.common.utils.TurnOnGps
import kotlinx.coroutines.flow.FlowCollector

internal class EmpDashboardEventCollector(
    private val activity: EmpDashboardActivity
) :
    FlowCollector<EmpDashboardViewModel.EmpDashboardEvent> {

    override suspend fun emit(value: EmpDashboardViewModel.EmpDashboardEvent) {
        when (value) {
            is EmpDashboardViewModel.EmpDashboardEvent.TurnDutyOn -> {
                // The flag is set before saveInPunchDetails runs, so that call already sees the
                // duty toggle as clicked.
                activity.isDutyOnToggleClicked = true
                activity.saveInPunchDetails()
            }
            is EmpDashboardViewModel.EmpDashboardEvent.EnableDutyToggle -> {
                activity.enableDutyToggle()
            }
            is EmpDashboardViewModel.EmpDashboardEvent.NavigateToEmpQrScreen -> {
                activity.navigateEmpQrScreen()
            }
            is EmpDashboardViewModel.EmpDashboardEvent.NavigateToEmpSyncOfflineScreen -> {
                activity.navigateEmpSyncOfflineScreen()
            }
            is EmpDashboardViewModel.EmpDashboardEvent.NavigateToEmpWorkHistoryScreen -> {
                activity.navigateEmpWorkHistoryScreen()
            }
            is EmpDashboardViewModel.EmpDashboardEvent.ShowAlertDialog -> {
                activity.showAlertDialog(
                    value.titleResourceId,
                    value.messageResourceId,
                    value.dialogType
                )
            }
            is EmpDashboardViewModel.EmpDashboardEvent.ShowWarningMessage -> {
                // The event carries only a string resource id, which is resolved through the
                // activity's resources before the toast is shown.
                val msg = activity.resources.getString(value.resourceId)
                CustomToast.showWarningToast(activity, msg)
            }
            is EmpDashboardViewModel.EmpDashboardEvent.TurnDutyOff -> {
                activity.turnDutyOff()
            }
            is EmpDashboardViewModel.EmpDashboardEvent.TurnGpsOn -> {
                // The activity's resolutionForResult is passed in so that the GPS settings prompt
                // reports its result back to the activity.
                TurnOnGps.gpsStatusCheck(activity, activity.resolutionForResult)
            }
            is EmpDashboardViewModel.EmpDashboardEvent.DismissAlertDialogFrag -> {
                activity.dismissAlertMessageDialogFrag()
            }
            is EmpDashboardViewModel.EmpDashboardEvent.NavigateToLoginScreen -> {
                activity.navigateToLoginScreen()
            }
            is EmpDashboardViewModel.EmpDashboardEvent.ShowChangeLanguageScreen -> {
                activity.showChangeLanguageBottomSheet()
            }
            is EmpDashboardViewModel.EmpDashboardEvent.NavigateToPrivacyPolicyScreen -> {
                activity.navigateToPrivacyPolicyScreen()
            }
            is EmpDashboardViewModel.EmpDashboardEvent.DismissLanguageDialog -> {
                activity.languageBottomSheet.dismiss()
            }
            is EmpDashboardViewModel.EmpDashboardEvent.RestartDashboardActivity -> {
                activity.restartActivity()
            }
            // Events written without `is` are singleton objects, matched by equality rather than
            // by type.
            EmpDashboardViewModel.EmpDashboardEvent.HideProgressBar -> {
                activity.hideProgressBar()
            }
            is EmpDashboardViewModel.EmpDashboardEvent.ShowFailureMessage -> {
                CustomToast.showErrorToast(activity, value.msg)
            }
            EmpDashboardViewModel.EmpDashboardEvent.ShowProgressBar -> {
                activity.showProgressBar()
            }
            is EmpDashboardViewModel.EmpDashboardEvent.ShowResponseErrorMessage -> {
                // Both the plain message and the msgMr variant from the response are passed on to
                // the activity.
                activity.showApiErrorMessage(value.msg,value.msgMr)
            }
            is EmpDashboardViewModel.EmpDashboardEvent.ShowResponseSuccessMessage -> {
                activity.showApiSuccessMessage(value.msg,value.msgMr)
            }
            EmpDashboardViewModel.EmpDashboardEvent.StartLocationTracking -> {
                activity.startLocationTracking()
            }
            EmpDashboardViewModel.EmpDashboardEvent.StopLocationTracking -> {
                activity.stopLocationTracking()
            }
            EmpDashboardViewModel.EmpDashboardEvent.CheckIfServiceIsRunning ->{
                // The running state of GisLocationService is checked on the activity and handed
                // back to the view model, which decides what happens next.
                activity.viewModel.shouldStartLocationService(
                    activity.isMyServiceRunning(GisLocationService::class.java)
                )
            }
            // HitGisServer is accepted here but triggers no action in this collector.
            EmpDashboardViewModel.EmpDashboardEvent.HitGisServer ->{
            }
            EmpDashboardViewModel.EmpDashboardEvent.NavigateToMyLocationScreen -> {
                val intent =
                    Intent(activity, MyLocationActivity::class.java)
                if (activity.latitude != null && !activity.latitude.isNullOrEmpty()) {
                    Log.i("latttittttttt", "subscribeChannelEvents: " + activity.latitude)
                    intent.putExtra("latitude", activity.latitude?.toDouble())
                    intent.putExtra("longitude", activity.longitude?.toDouble())
                }
                activity.startActivity(intent)
            }
            // This is the last event AttendanceOnResponseHandler sends after saving duty details,
            // and here it leads to the activity fetching user details from the API.
            EmpDashboardViewModel.EmpDashboardEvent.UserDetailsUpdate -> {
                activity.getUserDetailsUpdateFromApi()
            }
        }
    }
}
