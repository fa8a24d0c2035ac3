package com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard

import androidx.lifecycle.viewModelScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.api.SbaApi
import com.talnetro.kotlinsbalibrary.common.dao.UserDetailsDao
import com.talnetro.kotlinsbalibrary.common.data.SessionPreferences
import com.talnetro.kotlinsbalibrary.common.ui.dashboard.BaseDashboardViewModel
import com.talnetro.kotlinsbalibrary.common.utils.DateTimeUtils
import com.talnetro.kotlinsbalibrary.ghantagadi.model.response.VehicleTypeResponse
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import retrofit2.Response

class DashboardViewModel(
    userDetailsDao: UserDetailsDao,
    sbaApi: SbaApi,
    sessionPreferences: SessionPreferences
) : BaseDashboardViewModel(userDetailsDao, sbaApi, sessionPreferences) {

    private val dashboardEventChannel = Channel<DashboardEvent>()
    val dashboardEventsFlow = dashboardEventChannel.receiveAsFlow()

    private var vehicleType: VehicleTypeResponse? = null
    private var vehicleNumber: String? = null

    private fun sendEvent(vararg events: DashboardEvent) = viewModelScope.launch {
        events.forEach { dashboardEventChannel.send(it) }
    }

    override fun onDutyToggleClicked(isChecked: Boolean, isGpsOn: Boolean) {
        when {
            !isGpsOn -> sendEvent(DashboardEvent.TurnGpsOn, DashboardEvent.EnableDutyToggle)
            isChecked -> sendEvent(DashboardEvent.GetVehiclesData)
            else -> sendEvent(
                DashboardEvent.ShowAlertDialog(R.string.duty_off, R.string.duty_off_message, DIALOG_DUTY_OFF)
            )
        }
    }

    override fun onMenuItemClicked(titleResourceId: Int) {
        val needsDuty = titleResourceId in listOf(R.string.qr_scanner, R.string.take_photo, R.string.sync_offline)
        if (needsDuty && !sessionPreferences.isUserDutyOn) {
            sendEvent(DashboardEvent.ShowWarningMessage(R.string.turn_duty_on_first))
            return
        }
        sendEvent(
            when (titleResourceId) {
                R.string.qr_scanner -> DashboardEvent.NavigateToQrScreen(sessionPreferences.isGtFeatureOn)
                R.string.take_photo -> DashboardEvent.NavigateToTakePhotoScreen
                R.string.sync_offline -> DashboardEvent.NavigateToSyncOfflineScreen
                R.string.work_history -> DashboardEvent.NavigateToWorkHistoryScreen
                R.string.profile -> DashboardEvent.NavigateToProfileScreen
                R.string.settings -> DashboardEvent.ShowSettingScreen
                else -> DashboardEvent.NavigateToMyLocationScreen
            }
        )
    }

    override fun onAlertDialogAnswer(dialogType: Int, isYes: Boolean) {
        viewModelScope.launch {
            dashboardEventChannel.send(DashboardEvent.DismissAlertDialogFrag)
            if (dialogType == DIALOG_DUTY_OFF) {
                dashboardEventChannel.send(if (isYes) DashboardEvent.TurnDutyOff else DashboardEvent.EnableDutyToggle)
            } else if (isYes) {
                userDetailsDao.deleteAllUsers()
                dashboardEventChannel.send(DashboardEvent.NavigateToLoginScreen)
            }
        }
    }

    override fun onLanguageFabClicked() {
        sendEvent(DashboardEvent.ShowChangeLanguageScreen)
    }

    override fun onLanguageChosen(language: String) {
        sessionPreferences.language = language
        sendEvent(DashboardEvent.DismissLanguageDialog, DashboardEvent.RestartDashboardActivity)
    }

    override fun onLogoutFabClicked() {
        sendEvent(DashboardEvent.ShowAlertDialog(R.string.logout, R.string.logout_message, DIALOG_LOGOUT))
    }

    override fun onPrivacyPolicyFabClicked() {
        sendEvent(DashboardEvent.NavigateToPrivacyPolicyScreen)
    }

    override fun checkIfServiceIsRunning() {
        sendEvent(DashboardEvent.CheckIfServiceIsRunning)
    }

    override fun shouldStartLocationService(isServiceRunning: Boolean) {
        if (sessionPreferences.isUserDutyOn && !isServiceRunning) {
            sendEvent(DashboardEvent.StartLocationTracking)
        }
    }

    // Calls the server and hands its answer to onSuccess; a failed call shows the failure message
    private fun <T> callServer(
        call: suspend () -> Response<T>,
        onFailure: Array<DashboardEvent> = emptyArray(),
        onSuccess: suspend (T) -> Unit
    ) = viewModelScope.launch {
        val failureMessage = try {
            val response = call()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                onSuccess(body)
                return@launch
            }
            response.message()
        } catch (e: IOException) {
            e.message.toString()
        }
        dashboardEventChannel.send(DashboardEvent.ShowFailureMessage(failureMessage))
        onFailure.forEach { dashboardEventChannel.send(it) }
    }

    fun getVehicleTypeDetails() {
        sendEvent(DashboardEvent.ShowProgressBar)
        callServer(
            { sbaApi.getVehicleTypes() },
            arrayOf(DashboardEvent.MakeDutyToggleClickedFalse, DashboardEvent.EnableDutyToggle, DashboardEvent.HideProgressBar)
        ) {
            dashboardEventChannel.send(DashboardEvent.HideProgressBar)
            dashboardEventChannel.send(DashboardEvent.ShowVehicleTypeDialog(it))
        }
    }

    fun onVehicleTypeSelected(selectedVehicleType: VehicleTypeResponse) {
        vehicleType = selectedVehicleType
        sendEvent(DashboardEvent.ShowDialogProgressBar)
        callServer({ sbaApi.getVehicleNumbers(selectedVehicleType.vtId) }, arrayOf(DashboardEvent.HideDialogProgressBar)) {
            dashboardEventChannel.send(DashboardEvent.ShowVehicleNumberList(it))
            dashboardEventChannel.send(DashboardEvent.HideDialogProgressBar)
        }
    }

    fun onScanVehicleQrClicked() {
        sendEvent(DashboardEvent.StartVehicleQrScanner)
    }

    fun onVehicleNumberSelected(selectedVehicleNumber: String) {
        vehicleNumber = selectedVehicleNumber
        sendEvent(DashboardEvent.SaveVehicleDetails)
    }

    fun onVehicleDialogCancelled() {
        sendEvent(DashboardEvent.MakeDutyToggleClickedFalse, DashboardEvent.EnableDutyToggle)
    }

    // Saves the chosen vehicle and sends the duty-on attendance with it
    fun saveUserVehicleDetails(latitude: String?, longitude: String?) {
        sessionPreferences.vehicleType = vehicleType?.vtId
        sessionPreferences.vehicleNumber = vehicleNumber
        sendEvent(DashboardEvent.ShowProgressBar)
        callServer(
            { sbaApi.dutyOn(currentUser().userId, latitude, longitude, vehicleType?.vtId, vehicleNumber) },
            arrayOf(DashboardEvent.EnableDutyToggle, DashboardEvent.HideProgressBar)
        ) { res ->
            if (res.status == "success") {
                saveUserIsDutyOn(true)
                saveUserDutyOnDate(DateTimeUtils.getServerDate())
                saveGisTrailId(UUID.randomUUID().toString())
                saveGisStartTs(DateTimeUtils.getGisServiceTimeStamp())
                dashboardEventChannel.send(DashboardEvent.ShowResponseSuccessMessage(res.message, res.messageMar))
                dashboardEventChannel.send(DashboardEvent.StartLocationTracking)
                dashboardEventChannel.send(DashboardEvent.UserDetailsUpdate)
            } else {
                dashboardEventChannel.send(DashboardEvent.ShowResponseErrorMessage(res.message, res.messageMar))
            }
            dashboardEventChannel.send(DashboardEvent.EnableDutyToggle)
            dashboardEventChannel.send(DashboardEvent.HideProgressBar)
        }
    }

    override fun turnDutyOff() {
        sendEvent(DashboardEvent.ShowProgressBar)
        callServer(
            { sbaApi.dutyOff(currentUser().userId) },
            arrayOf(DashboardEvent.EnableDutyToggle, DashboardEvent.HideProgressBar)
        ) { res ->
            if (res.status == "success") {
                saveUserIsDutyOn(false)
                dashboardEventChannel.send(DashboardEvent.ShowResponseSuccessMessage(res.message, res.messageMar))
                dashboardEventChannel.send(DashboardEvent.StopLocationTracking)
            } else {
                dashboardEventChannel.send(DashboardEvent.ShowResponseErrorMessage(res.message, res.messageMar))
            }
            dashboardEventChannel.send(DashboardEvent.EnableDutyToggle)
            dashboardEventChannel.send(DashboardEvent.HideProgressBar)
        }
    }

    // The settings' GT switch: on, the dump yard ids are asked for and one is chosen
    fun onGtFeatureToggled(isOn: Boolean) {
        sessionPreferences.isGtFeatureOn = false
        if (isOn) {
            callServer({ sbaApi.getDumpYardIds() }) { dashboardEventChannel.send(DashboardEvent.ShowDumpYardIdsDialog(it)) }
        }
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
