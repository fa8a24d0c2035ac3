/*
 * View model for the employee dashboard. It reuses BaseDashboardViewModel for the duty switch,
 * dialogs and fabs by passing EmpDashboardEvent values as the shared events. On top of that it
 * adds the menu mapping and the duty-on request. With the default rendezvous channel, each event
 * waits until the activity collects it. saveInPunchDetails sends the duty-on call and hands the
 * response to AttendanceOnResponseHandler, launched as its own coroutine with this view model.
 */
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

/**
 * The same channel is public and is also given to the base class, so anything holding the view
 * model can feed eventsFlow. SharedEvents is filled by position. TurnDutyOn serves as
 * dutyOnRequested, DismissAlertDialogFrag as dismissAlertDialog, and ShowResponseSuccessMessage
 * and ShowResponseErrorMessage as the success and error factories.
 */
class EmpDashboardViewModel(
    userDetailsDao: UserDetailsDao,
    sbaApi: SbaApi,
    sessionPreferences: SessionPreferences,
    val empDashboardEventChannel: Channel<EmpDashboardEvent> = Channel()
) : BaseDashboardViewModel<EmpDashboardEvent>(
    userDetailsDao, sbaApi, sessionPreferences, empDashboardEventChannel, SharedEvents(
        TurnDutyOn, TurnGpsOn, EnableDutyToggle, TurnDutyOff, DismissAlertDialogFrag, NavigateToLoginScreen,
        ShowChangeLanguageScreen, DismissLanguageDialog, RestartDashboardActivity, NavigateToPrivacyPolicyScreen,
        CheckIfServiceIsRunning, StartLocationTracking, StopLocationTracking, ShowProgressBar, HideProgressBar,
        ::ShowAlertDialog, ::ShowWarningMessage, ::ShowFailureMessage, ::ShowResponseSuccessMessage, ::ShowResponseErrorMessage
    )
) {

    /**
     * true: every item here needs duty on, so off duty each one only warns. Any title not listed,
     * my_location included, maps to NavigateToMyLocationScreen.
     */
    override fun onMenuItemClicked(titleResourceId: Int) = onMenuItemClicked(
        true,
        when (titleResourceId) {
            R.string.qr_scanner -> NavigateToEmpQrScreen
            R.string.sync_offline -> NavigateToEmpSyncOfflineScreen
            R.string.work_history -> NavigateToEmpWorkHistoryScreen
            else -> NavigateToMyLocationScreen
        }
    )

    // Sends the duty-on attendance with the user's current location
    fun saveInPunchDetails(latitude: String?, longitude: String?) = viewModelScope.launch {
        // A network failure undoes this with the failure text, a re-enabled toggle and a hidden
        // progress bar.
        send(ShowProgressBar)
        try {
            // The try covers only the call. The handler runs in its own coroutine, so its
            // exceptions are not caught here.
            handleAttendanceOnResponse(sbaApi.dutyOn(currentUser().userId, latitude, longitude))
        } catch (e: IOException) {
            send(ShowFailureMessage(e.message.toString()), EnableDutyToggle, HideProgressBar)
        }
    }

    fun handleAttendanceOnResponse(response: Response<AttendanceResponse>) {
        viewModelScope.launch(block = AttendanceOnResponseHandler(response, this))
    }

    /**
     * Events this dashboard understands: objects are fixed events, and data classes carry texts,
     * resource ids or a dialog type.
     */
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
        /**
         * msg and msgMr come from the response's message and messageMar, and either may be null.
         */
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
