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

class DashboardViewModel(
    userDetailsDao: UserDetailsDao,
    sbaApi: SbaApi,
    sessionPreferences: SessionPreferences
) : BaseDashboardViewModel<DashboardEvent>(
    userDetailsDao, sbaApi, sessionPreferences, Channel(), DashboardEvent::ShowFailureMessage
) {

    private var vehicleType: VehicleTypeResponse? = null
    private var vehicleNumber: String? = null

    override fun onDutyToggleClicked(isChecked: Boolean, isGpsOn: Boolean) {
        when {
            !isGpsOn -> sendEvent(TurnGpsOn, EnableDutyToggle)
            isChecked -> sendEvent(GetVehiclesData)
            else -> sendEvent(ShowAlertDialog(R.string.duty_off, R.string.duty_off_message, DIALOG_DUTY_OFF))
        }
    }

    override fun onMenuItemClicked(titleResourceId: Int) {
        val needsDuty = titleResourceId in listOf(R.string.qr_scanner, R.string.take_photo, R.string.sync_offline)
        if (needsDuty && !sessionPreferences.isUserDutyOn) {
            sendEvent(ShowWarningMessage(R.string.turn_duty_on_first))
            return
        }
        sendEvent(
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
    }

    override fun onAlertDialogAnswer(dialogType: Int, isYes: Boolean) {
        viewModelScope.launch {
            send(DismissAlertDialogFrag)
            if (dialogType == DIALOG_DUTY_OFF) {
                send(if (isYes) TurnDutyOff else EnableDutyToggle)
            } else if (isYes) {
                userDetailsDao.deleteAllUsers()
                send(NavigateToLoginScreen)
            }
        }
    }

    override fun onLanguageFabClicked() {
        sendEvent(ShowChangeLanguageScreen)
    }

    override fun onLanguageChosen(language: String) {
        sessionPreferences.language = language
        sendEvent(DismissLanguageDialog, RestartDashboardActivity)
    }

    override fun onLogoutFabClicked() {
        sendEvent(ShowAlertDialog(R.string.logout, R.string.logout_message, DIALOG_LOGOUT))
    }

    override fun onPrivacyPolicyFabClicked() {
        sendEvent(NavigateToPrivacyPolicyScreen)
    }

    override fun checkIfServiceIsRunning() {
        sendEvent(CheckIfServiceIsRunning)
    }

    override fun shouldStartLocationService(isServiceRunning: Boolean) {
        if (sessionPreferences.isUserDutyOn && !isServiceRunning) sendEvent(StartLocationTracking)
    }

    fun getVehicleTypeDetails() {
        sendEvent(ShowProgressBar)
        callServer({ sbaApi.getVehicleTypes() }, arrayOf(MakeDutyToggleClickedFalse, EnableDutyToggle, HideProgressBar)) {
            send(HideProgressBar, ShowVehicleTypeDialog(it))
        }
    }

    fun onVehicleTypeSelected(selectedVehicleType: VehicleTypeResponse) {
        vehicleType = selectedVehicleType
        sendEvent(ShowDialogProgressBar)
        callServer({ sbaApi.getVehicleNumbers(selectedVehicleType.vtId) }, arrayOf(HideDialogProgressBar)) {
            send(ShowVehicleNumberList(it), HideDialogProgressBar)
        }
    }

    fun onScanVehicleQrClicked() {
        sendEvent(StartVehicleQrScanner)
    }

    fun onVehicleNumberSelected(selectedVehicleNumber: String) {
        vehicleNumber = selectedVehicleNumber
        sendEvent(SaveVehicleDetails)
    }

    fun onVehicleDialogCancelled() {
        sendEvent(MakeDutyToggleClickedFalse, EnableDutyToggle)
    }

    // Saves the chosen vehicle and sends the duty-on attendance with it
    fun saveUserVehicleDetails(latitude: String?, longitude: String?) {
        sessionPreferences.vehicleType = vehicleType?.vtId
        sessionPreferences.vehicleNumber = vehicleNumber
        sendEvent(ShowProgressBar)
        callServer(
            { sbaApi.dutyOn(currentUser().userId, latitude, longitude, vehicleType?.vtId, vehicleNumber) },
            arrayOf(EnableDutyToggle, HideProgressBar)
        ) { res ->
            if (res.status == "success") {
                saveUserIsDutyOn(true)
                saveUserDutyOnDate(DateTimeUtils.getServerDate())
                saveGisTrailId(UUID.randomUUID().toString())
                saveGisStartTs(DateTimeUtils.getGisServiceTimeStamp())
                send(ShowResponseSuccessMessage(res.message, res.messageMar), StartLocationTracking, UserDetailsUpdate)
            } else {
                send(ShowResponseErrorMessage(res.message, res.messageMar))
            }
            send(EnableDutyToggle, HideProgressBar)
        }
    }

    override fun turnDutyOff() {
        sendEvent(ShowProgressBar)
        callServer({ sbaApi.dutyOff(currentUser().userId) }, arrayOf(EnableDutyToggle, HideProgressBar)) { res ->
            if (res.status == "success") {
                saveUserIsDutyOn(false)
                send(ShowResponseSuccessMessage(res.message, res.messageMar), StopLocationTracking)
            } else {
                send(ShowResponseErrorMessage(res.message, res.messageMar))
            }
            send(EnableDutyToggle, HideProgressBar)
        }
    }

    // The settings' GT switch: on, the dump yard ids are asked for and one is chosen
    fun onGtFeatureToggled(isOn: Boolean) {
        sessionPreferences.isGtFeatureOn = false
        if (isOn) callServer({ sbaApi.getDumpYardIds() }, emptyArray()) { send(ShowDumpYardIdsDialog(it)) }
    }

    fun onDumpYardIdChosen(dumpYardId: String) {
        sessionPreferences.dumpYardId = dumpYardId
        sessionPreferences.isGtFeatureOn = true
    }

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
