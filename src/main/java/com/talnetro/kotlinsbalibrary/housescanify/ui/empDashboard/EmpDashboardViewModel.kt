package com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard

import androidx.lifecycle.viewModelScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.api.SbaApi
import com.talnetro.kotlinsbalibrary.common.dao.UserDetailsDao
import com.talnetro.kotlinsbalibrary.common.data.SessionPreferences
import com.talnetro.kotlinsbalibrary.common.model.response.AttendanceResponse
import com.talnetro.kotlinsbalibrary.common.ui.dashboard.BaseDashboardViewModel
import java.io.IOException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import retrofit2.Response

class EmpDashboardViewModel(
    userDetailsDao: UserDetailsDao,
    sbaApi: SbaApi,
    sessionPreferences: SessionPreferences
) : BaseDashboardViewModel(userDetailsDao, sbaApi, sessionPreferences) {

    val empDashboardEventChannel = Channel<EmpDashboardEvent>()
    val empDashboardEventsFlow = empDashboardEventChannel.receiveAsFlow()

    private fun sendEvent(vararg events: EmpDashboardEvent) = viewModelScope.launch {
        events.forEach { empDashboardEventChannel.send(it) }
    }

    override fun onDutyToggleClicked(isChecked: Boolean, isGpsOn: Boolean) {
        when {
            !isGpsOn -> sendEvent(EmpDashboardEvent.TurnGpsOn, EmpDashboardEvent.EnableDutyToggle)
            isChecked -> sendEvent(EmpDashboardEvent.TurnDutyOn)
            else -> sendEvent(
                EmpDashboardEvent.ShowAlertDialog(R.string.duty_off, R.string.duty_off_message, DIALOG_DUTY_OFF)
            )
        }
    }

    override fun onMenuItemClicked(titleResourceId: Int) {
        if (!sessionPreferences.isUserDutyOn) {
            sendEvent(EmpDashboardEvent.ShowWarningMessage(R.string.turn_duty_on_first))
            return
        }
        sendEvent(
            when (titleResourceId) {
                R.string.qr_scanner -> EmpDashboardEvent.NavigateToEmpQrScreen
                R.string.sync_offline -> EmpDashboardEvent.NavigateToEmpSyncOfflineScreen
                R.string.work_history -> EmpDashboardEvent.NavigateToEmpWorkHistoryScreen
                else -> EmpDashboardEvent.NavigateToMyLocationScreen
            }
        )
    }

    override fun onAlertDialogAnswer(dialogType: Int, isYes: Boolean) {
        viewModelScope.launch {
            empDashboardEventChannel.send(EmpDashboardEvent.DismissAlertDialogFrag)
            if (dialogType == DIALOG_DUTY_OFF) {
                empDashboardEventChannel.send(
                    if (isYes) EmpDashboardEvent.TurnDutyOff else EmpDashboardEvent.EnableDutyToggle
                )
            } else if (isYes) {
                userDetailsDao.deleteAllUsers()
                empDashboardEventChannel.send(EmpDashboardEvent.NavigateToLoginScreen)
            }
        }
    }

    override fun onLanguageFabClicked() {
        sendEvent(EmpDashboardEvent.ShowChangeLanguageScreen)
    }

    override fun onLanguageChosen(language: String) {
        sessionPreferences.language = language
        sendEvent(EmpDashboardEvent.DismissLanguageDialog, EmpDashboardEvent.RestartDashboardActivity)
    }

    override fun onLogoutFabClicked() {
        sendEvent(EmpDashboardEvent.ShowAlertDialog(R.string.logout, R.string.logout_message, DIALOG_LOGOUT))
    }

    override fun onPrivacyPolicyFabClicked() {
        sendEvent(EmpDashboardEvent.NavigateToPrivacyPolicyScreen)
    }

    override fun checkIfServiceIsRunning() {
        sendEvent(EmpDashboardEvent.CheckIfServiceIsRunning)
    }

    override fun shouldStartLocationService(isServiceRunning: Boolean) {
        if (sessionPreferences.isUserDutyOn && !isServiceRunning) {
            sendEvent(EmpDashboardEvent.StartLocationTracking)
        }
    }

    // Sends the duty-on attendance with the user's current location
    fun saveInPunchDetails(latitude: String?, longitude: String?) = viewModelScope.launch {
        empDashboardEventChannel.send(EmpDashboardEvent.ShowProgressBar)
        try {
            handleAttendanceOnResponse(sbaApi.dutyOn(currentUser().userId, latitude, longitude))
        } catch (e: IOException) {
            sendFailure(e)
        }
    }

    fun handleAttendanceOnResponse(response: Response<AttendanceResponse>) {
        viewModelScope.launch(block = EmpDashboardViewModelHandleAttendanceOnResponseClosure(response, this))
    }

    override fun turnDutyOff() {
        viewModelScope.launch {
            empDashboardEventChannel.send(EmpDashboardEvent.ShowProgressBar)
            val response = try {
                sbaApi.dutyOff(currentUser().userId)
            } catch (e: IOException) {
                sendFailure(e)
                return@launch
            }
            val res = response.body()
            if (!response.isSuccessful || res == null) {
                empDashboardEventChannel.send(EmpDashboardEvent.ShowFailureMessage(response.message()))
            } else if (res.status == "success") {
                saveUserIsDutyOn(false)
                empDashboardEventChannel.send(EmpDashboardEvent.ShowResponseSuccessMessage(res.message, res.messageMar))
                empDashboardEventChannel.send(EmpDashboardEvent.StopLocationTracking)
            } else {
                empDashboardEventChannel.send(EmpDashboardEvent.ShowResponseErrorMessage(res.message, res.messageMar))
            }
            empDashboardEventChannel.send(EmpDashboardEvent.EnableDutyToggle)
            empDashboardEventChannel.send(EmpDashboardEvent.HideProgressBar)
        }
    }

    private fun sendFailure(e: IOException) = sendEvent(
        EmpDashboardEvent.ShowFailureMessage(e.message.toString()),
        EmpDashboardEvent.EnableDutyToggle,
        EmpDashboardEvent.HideProgressBar
    )

    sealed class EmpDashboardEvent {
        object TurnDutyOn : EmpDashboardEvent()
        object EnableDutyToggle : EmpDashboardEvent()
        object NavigateToEmpQrScreen : EmpDashboardEvent()
        object NavigateToEmpSyncOfflineScreen : EmpDashboardEvent()
        object NavigateToEmpWorkHistoryScreen : EmpDashboardEvent()
        data class ShowAlertDialog(
            val titleResourceId: Int,
            val messageResourceId: Int,
            val dialogType: Int
        ) : EmpDashboardEvent()
        data class ShowWarningMessage(val resourceId: Int) : EmpDashboardEvent()
        object TurnDutyOff : EmpDashboardEvent()
        object TurnGpsOn : EmpDashboardEvent()
        object DismissAlertDialogFrag : EmpDashboardEvent()
        object NavigateToLoginScreen : EmpDashboardEvent()
        object ShowChangeLanguageScreen : EmpDashboardEvent()
        object NavigateToPrivacyPolicyScreen : EmpDashboardEvent()
        object DismissLanguageDialog : EmpDashboardEvent()
        object RestartDashboardActivity : EmpDashboardEvent()
        object HideProgressBar : EmpDashboardEvent()
        data class ShowFailureMessage(val msg: String) : EmpDashboardEvent()
        object ShowProgressBar : EmpDashboardEvent()
        data class ShowResponseErrorMessage(val msg: String?, val msgMr: String?) : EmpDashboardEvent()
        data class ShowResponseSuccessMessage(val msg: String?, val msgMr: String?) : EmpDashboardEvent()
        object StartLocationTracking : EmpDashboardEvent()
        object StopLocationTracking : EmpDashboardEvent()
        object CheckIfServiceIsRunning : EmpDashboardEvent()
        object HitGisServer : EmpDashboardEvent()
        object NavigateToMyLocationScreen : EmpDashboardEvent()
        object UserDetailsUpdate : EmpDashboardEvent()
    }
}
