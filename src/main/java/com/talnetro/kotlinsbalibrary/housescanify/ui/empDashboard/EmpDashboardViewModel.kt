package com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard

import androidx.lifecycle.viewModelScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.api.SbaApi
import com.talnetro.kotlinsbalibrary.common.dao.UserDetailsDao
import com.talnetro.kotlinsbalibrary.common.data.SessionPreferences
import com.talnetro.kotlinsbalibrary.common.model.response.AttendanceResponse
import com.talnetro.kotlinsbalibrary.common.ui.dashboard.BaseDashboardViewModel
import com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard.EmpDashboardViewModel.EmpDashboardEvent
import com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard.EmpDashboardViewModel.EmpDashboardEvent.*
import java.io.IOException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import retrofit2.Response

class EmpDashboardViewModel(
    userDetailsDao: UserDetailsDao,
    sbaApi: SbaApi,
    sessionPreferences: SessionPreferences,
    val empDashboardEventChannel: Channel<EmpDashboardEvent> = Channel()
) : BaseDashboardViewModel<EmpDashboardEvent>(
    userDetailsDao, sbaApi, sessionPreferences, empDashboardEventChannel, EmpDashboardEvent::ShowFailureMessage
) {

    override fun onDutyToggleClicked(isChecked: Boolean, isGpsOn: Boolean) {
        when {
            !isGpsOn -> sendEvent(TurnGpsOn, EnableDutyToggle)
            isChecked -> sendEvent(TurnDutyOn)
            else -> sendEvent(
                ShowAlertDialog(R.string.duty_off, R.string.duty_off_message, DIALOG_DUTY_OFF)
            )
        }
    }

    override fun onMenuItemClicked(titleResourceId: Int) {
        if (!sessionPreferences.isUserDutyOn) {
            sendEvent(ShowWarningMessage(R.string.turn_duty_on_first))
            return
        }
        sendEvent(
            when (titleResourceId) {
                R.string.qr_scanner -> NavigateToEmpQrScreen
                R.string.sync_offline -> NavigateToEmpSyncOfflineScreen
                R.string.work_history -> NavigateToEmpWorkHistoryScreen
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
        if (sessionPreferences.isUserDutyOn && !isServiceRunning) {
            sendEvent(StartLocationTracking)
        }
    }

    // Sends the duty-on attendance with the user's current location
    fun saveInPunchDetails(latitude: String?, longitude: String?) = viewModelScope.launch {
        send(ShowProgressBar)
        try {
            handleAttendanceOnResponse(sbaApi.dutyOn(currentUser().userId, latitude, longitude))
        } catch (e: IOException) {
            send(ShowFailureMessage(e.message.toString()), EnableDutyToggle, HideProgressBar)
        }
    }

    fun handleAttendanceOnResponse(response: Response<AttendanceResponse>) {
        viewModelScope.launch(block = EmpDashboardViewModelHandleAttendanceOnResponseClosure(response, this))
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
