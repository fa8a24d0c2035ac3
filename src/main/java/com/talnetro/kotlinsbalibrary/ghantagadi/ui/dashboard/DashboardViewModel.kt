/*
 * Runs the dashboard logic as a view model that reaches the screen only by sending DashboardEvent
 * values. Duty-on goes through getVehicleTypeDetails, then onVehicleTypeSelected, then
 * onVehicleNumberSelected, then saveUserVehicleDetails. The chosen type and number wait in private
 * fields between those calls. Server requests go through the base class's callServer, which takes
 * the request, a list of events that reset the toggle or progress bars, and a success block. The
 * GT switch in preferences stays off until a dump yard id has been chosen.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard

import androidx.lifecycle.viewModelScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.api.SbaApi
import com.talnetro.kotlinsbalibrary.common.dao.UserDetailsDao
import com.talnetro.kotlinsbalibrary.common.data.SessionPreferences
import com.talnetro.kotlinsbalibrary.common.ui.dashboard.BaseDashboardViewModel
import com.talnetro.kotlinsbalibrary.common.utils.DateTimeUtils
import com.talnetro.kotlinsbalibrary.ghantagadi.model.response.VehicleTypeResponse
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard.DashboardViewModel.DashboardEvent
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard.DashboardViewModel.DashboardEvent.*
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The base class gets a new Channel for events and a SharedEvents set that maps its common actions
 * to this screen's events. The :: entries are constructors of the data-class events, so the base
 * class can build them with their arguments.
 */
class DashboardViewModel(
    userDetailsDao: UserDetailsDao,
    sbaApi: SbaApi,
    sessionPreferences: SessionPreferences
) : BaseDashboardViewModel<DashboardEvent>(
    userDetailsDao, sbaApi, sessionPreferences, Channel(), SharedEvents(
        GetVehiclesData, TurnGpsOn, EnableDutyToggle, TurnDutyOff, DismissAlertDialogFrag, NavigateToLoginScreen,
        ShowChangeLanguageScreen, DismissLanguageDialog, RestartDashboardActivity, NavigateToPrivacyPolicyScreen,
        CheckIfServiceIsRunning, StartLocationTracking, StopLocationTracking, ShowProgressBar, HideProgressBar,
        ::ShowAlertDialog, ::ShowWarningMessage, ::ShowFailureMessage, ::ShowResponseSuccessMessage, ::ShowResponseErrorMessage
    )
) {

    /**
     * Set by onVehicleTypeSelected and read by saveUserVehicleDetails. If no type was picked it
     * stays null, and a null vtId is both saved and sent.
     */
    private var vehicleType: VehicleTypeResponse? = null
    /**
     * Set by onVehicleNumberSelected; like vehicleType, it is sent as null if never set.
     */
    private var vehicleNumber: String? = null

    /**
     * Tells the base handler whether the item is one of the three listed (QR scanner, take photo,
     * sync offline) and which event to send. Any id not matched, including unknown ones, opens the
     * my-location screen. The QR event carries the current GT switch state.
     */
    override fun onMenuItemClicked(titleResourceId: Int) = onMenuItemClicked(
        titleResourceId in listOf(R.string.qr_scanner, R.string.take_photo, R.string.sync_offline),
        when (titleResourceId) {
            R.string.qr_scanner -> NavigateToQrScreen(sessionPreferences.isGtFeatureOn)
            R.string.take_photo -> NavigateToTakePhotoScreen
            R.string.sync_offline -> NavigateToSyncOfflineScreen
            R.string.work_history -> NavigateToWorkHistoryScreen
            R.string.profile -> NavigateToProfileScreen
            R.string.settings -> ShowSettingScreen
            else -> NavigateToMyLocationScreen
        }
    )

    /**
     * Shows the screen's progress bar and fetches the vehicle types. On success it swaps the bar
     * for the type dialog; the listed events clear the toggle-clicked flag, re-enable the toggle
     * and hide the bar.
     */
    fun getVehicleTypeDetails() {
        sendEvent(ShowProgressBar)
        callServer({ sbaApi.getVehicleTypes() }, listOf(MakeDutyToggleClickedFalse, EnableDutyToggle, HideProgressBar)) {
            send(HideProgressBar, ShowVehicleTypeDialog(it))
        }
    }

    /**
     * The type is stored before the request so the later duty-on call can send its vtId. The
     * dialog's own progress bar, not the screen's, covers the number lookup.
     */
    fun onVehicleTypeSelected(selectedVehicleType: VehicleTypeResponse) {
        vehicleType = selectedVehicleType
        sendEvent(ShowDialogProgressBar)
        callServer({ sbaApi.getVehicleNumbers(selectedVehicleType.vtId) }, listOf(HideDialogProgressBar)) {
            send(ShowVehicleNumberList(it), HideDialogProgressBar)
        }
    }

    /**
     * Only asks the screen to start the scanner; nothing is stored here.
     */
    fun onScanVehicleQrClicked() {
        sendEvent(StartVehicleQrScanner)
    }

    /**
     * Stores the number, then SaveVehicleDetails hands control to the screen;
     * saveUserVehicleDetails later reads this field.
     */
    fun onVehicleNumberSelected(selectedVehicleNumber: String) {
        vehicleNumber = selectedVehicleNumber
        sendEvent(SaveVehicleDetails)
    }

    /**
     * Clears the toggle-clicked flag and re-enables the toggle, the same pair
     * getVehicleTypeDetails lists, so the user can press duty-on again.
     */
    fun onVehicleDialogCancelled() {
        sendEvent(MakeDutyToggleClickedFalse, EnableDutyToggle)
    }

    // Saves the chosen vehicle and sends the duty-on attendance with it
    fun saveUserVehicleDetails(latitude: String?, longitude: String?) {
        // Preferences are written before the request, so they keep the chosen vehicle even when
        // the server rejects the duty-on.
        sessionPreferences.vehicleType = vehicleType?.vtId
        sessionPreferences.vehicleNumber = vehicleNumber
        sendEvent(ShowProgressBar)
        callServer(
            { sbaApi.dutyOn(currentUser().userId, latitude, longitude, vehicleType?.vtId, vehicleNumber) },
            listOf(EnableDutyToggle, HideProgressBar)
        ) { res ->
            if (res.status == "success") {
                // Only the exact status "success" takes this branch; any other value, null
                // included, is shown as an error. On success the duty flag, the server-format
                // date, a new random trail id and a start timestamp are saved before
                // StartLocationTracking is sent, so each duty-on starts with its own trail id.
                saveUserIsDutyOn(true)
                saveUserDutyOnDate(DateTimeUtils.getServerDate())
                saveGisTrailId(UUID.randomUUID().toString())
                saveGisStartTs(DateTimeUtils.getGisServiceTimeStamp())
                send(ShowResponseSuccessMessage(res.message, res.messageMar), StartLocationTracking, UserDetailsUpdate)
            } else {
                send(ShowResponseErrorMessage(res.message, res.messageMar))
            }
            // Runs after both branches, so the toggle is re-enabled and the bar hidden on success
            // as well as on an error status.
            send(EnableDutyToggle, HideProgressBar)
        }
    }

    // The settings' GT switch: on, the dump yard ids are asked for and one is chosen
    fun onGtFeatureToggled(isOn: Boolean) {
        // The switch is forced off first and only onDumpYardIdChosen turns it on. It therefore
        // stays off if the request fails or no id is chosen, and turning it off needs no request.
        sessionPreferences.isGtFeatureOn = false
        if (isOn) callServer({ sbaApi.getDumpYardIds() }, emptyList()) { send(ShowDumpYardIdsDialog(it)) }
    }

    /**
     * The id is stored before the flag, so whenever the switch reads on a dump yard id has been
     * saved.
     */
    fun onDumpYardIdChosen(dumpYardId: String) {
        sessionPreferences.dumpYardId = dumpYardId
        sessionPreferences.isGtFeatureOn = true
    }

    /**
     * Every message from the view model to the screen. Objects carry no data; data classes carry
     * the resource ids, texts or lists the screen needs. The two ShowResponse messages hold both
     * message texts from the server response.
     */
    sealed class DashboardEvent {
        data class NavigateToQrScreen(val isGtFeatureOn: Boolean) : DashboardEvent()
        object NavigateToProfileScreen : DashboardEvent()
        object NavigateToSyncOfflineScreen : DashboardEvent()
        object NavigateToTakePhotoScreen : DashboardEvent()
        object NavigateToWorkHistoryScreen : DashboardEvent()
        object NavigateToLoginScreen : DashboardEvent()
        data class ShowWarningMessage(val resourceId: Int) : DashboardEvent()
        object NavigateToPrivacyPolicyScreen : DashboardEvent()
        object TurnGpsOn : DashboardEvent()
        object EnableDutyToggle : DashboardEvent()
        object TurnDutyOff : DashboardEvent()
        data class ShowAlertDialog(
            val titleResourceId: Int,
            val messageResourceId: Int,
            val dialogType: Int
        ) : DashboardEvent()
        object ShowSettingScreen : DashboardEvent()
        object ShowChangeLanguageScreen : DashboardEvent()
        object DismissAlertDialogFrag : DashboardEvent()
        object RestartDashboardActivity : DashboardEvent()
        object DismissLanguageDialog : DashboardEvent()
        object GetVehiclesData : DashboardEvent()
        object ShowProgressBar : DashboardEvent()
        data class ShowVehicleTypeDialog(val vehicleTypeList: List<VehicleTypeResponse>) : DashboardEvent()
        data class ShowFailureMessage(val msg: String) : DashboardEvent()
        data class ShowVehicleNumberList(val vehicleNumberList: List<String>) : DashboardEvent()
        object HideProgressBar : DashboardEvent()
        object SaveVehicleDetails : DashboardEvent()
        data class ShowResponseErrorMessage(val msg: String?, val msgMr: String?) : DashboardEvent()
        data class ShowResponseSuccessMessage(val msg: String?, val msgMr: String?) : DashboardEvent()
        object StartLocationTracking : DashboardEvent()
        object StopLocationTracking : DashboardEvent()
        object MakeDutyToggleClickedFalse : DashboardEvent()
        object CheckIfServiceIsRunning : DashboardEvent()
        object HitGisServer : DashboardEvent()
        object HideDialogProgressBar : DashboardEvent()
        object ShowDialogProgressBar : DashboardEvent()
        object StartVehicleQrScanner : DashboardEvent()
        data class ShowDumpYardIdsDialog(val dumpYardIdsList: List<String>) : DashboardEvent()
        object NavigateToMyLocationScreen : DashboardEvent()
        object UserDetailsUpdate : DashboardEvent()
    }
}
