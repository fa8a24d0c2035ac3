/*
 * Holds the dashboard logic both dashboards share and turns each user action into events that the
 * activity collects from eventsFlow. Every event goes through the injected channel. SharedEvents
 * supplies the subclass's own value for each shared role, so the same logic can send
 * EmpDashboardEvent or another event type. Duty and other session flags live in
 * SessionPreferences, and the signed-in user lives in UserDetailsDao's table. currentUser suspends
 * until a stored user exists, so turnDutyOff and updateUserDetails wait for a login.
 */
package com.talnetro.kotlinsbalibrary.common.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.api.SbaApi
import com.talnetro.kotlinsbalibrary.common.dao.UserDetailsDao
import com.talnetro.kotlinsbalibrary.common.data.SessionPreferences
import java.io.IOException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import retrofit2.Response

// What the employee and the vehicle dashboards share: the stored user, the session, the duty switch,
// the fab buttons' dialogs and the server calls. Each dashboard hands in its own cases of the shared events.
abstract class BaseDashboardViewModel<E>(
    protected val userDetailsDao: UserDetailsDao,
    protected val sbaApi: SbaApi,
    protected val sessionPreferences: SessionPreferences,
    private val eventChannel: Channel<E>,
    private val events: SharedEvents<E>
) : ViewModel() {

    /**
     * Maps each shared role to the subclass's event. Fixed events are plain values; events with
     * data are factories, such as showAlertDialog(title resource, message resource, dialog type).
     * Subclasses fill it by position, so their argument order must follow this parameter list.
     */
    class SharedEvents<E>(
        val dutyOnRequested: E, val turnGpsOn: E, val enableDutyToggle: E, val turnDutyOff: E,
        val dismissAlertDialog: E, val navigateToLoginScreen: E, val showChangeLanguageScreen: E,
        val dismissLanguageDialog: E, val restartDashboardActivity: E, val navigateToPrivacyPolicyScreen: E,
        val checkIfServiceIsRunning: E, val startLocationTracking: E, val stopLocationTracking: E,
        val showProgressBar: E, val hideProgressBar: E,
        val showAlertDialog: (Int, Int, Int) -> E, val showWarningMessage: (Int) -> E,
        val showFailureMessage: (String) -> E, val showSuccessMessage: (String?, String?) -> E,
        val showErrorMessage: (String?, String?) -> E
    )

    /**
     * Its values can be null, which is why currentUser filters them.
     */
    val userData = userDetailsDao.getUserData()
    /**
     * receiveAsFlow delivers each event to only one collector, and each event is consumed once.
     */
    val eventsFlow = eventChannel.receiveAsFlow()

    /**
     * Returns the first non-null user and never null; while no user is stored, it keeps waiting.
     */
    protected suspend fun currentUser() = userData.filterNotNull().first()

    /**
     * Sends the events in the given order, each send suspending while the channel cannot take it.
     */
    protected suspend fun send(vararg events: E) = events.forEach { eventChannel.send(it) }

    /**
     * Lets non-suspending callers send events. Each call launches in viewModelScope, so pending
     * sends end when the view model is cleared.
     */
    protected fun sendEvent(vararg events: E) = viewModelScope.launch { send(*events) }

    // Calls the server and hands its answer to onSuccess; a failed call sends the failure message, then onFailure
    protected fun <T> callServer(
        call: suspend () -> Response<T>,
        onFailure: List<E>,
        onSuccess: suspend (T) -> Unit
    ) = viewModelScope.launch {
        // The try yields the failure text: the HTTP message when the call fails or has no body, or
        // the IOException's text. A successful call with a body runs onSuccess and leaves through
        // return@launch, skipping both sends below.
        val failureMessage = try {
            val response = call()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                onSuccess(body)
                return@launch
            }
            response.message()
        } catch (e: IOException) {
            // A null exception message becomes the text null.
            e.message.toString()
        }
        // The failure text goes first, then the caller's onFailure events in list order. For
        // example, turnDutyOff re-enables the toggle and then hides the progress bar.
        send(events.showFailureMessage(failureMessage))
        onFailure.forEach { send(it) }
    }

    /**
     * With GPS off, whatever the switch shows, it asks for GPS and re-enables the toggle. A switch
     * turned on requests duty on. A switch turned off only opens the confirmation with type
     * DIALOG_DUTY_OFF, answered in onAlertDialogAnswer.
     */
    fun onDutyToggleClicked(isChecked: Boolean, isGpsOn: Boolean) {
        when {
            !isGpsOn -> sendEvent(events.turnGpsOn, events.enableDutyToggle)
            isChecked -> sendEvent(events.dutyOnRequested)
            else -> sendEvent(events.showAlertDialog(R.string.duty_off, R.string.duty_off_message, DIALOG_DUTY_OFF))
        }
    }

    // A menu item that needs duty warns while off duty; else it opens its screen
    protected fun onMenuItemClicked(needsDuty: Boolean, target: E) {
        // Read at click time: with needsDuty true and duty off, the turn_duty_on_first warning
        // replaces target.
        val isWarning = needsDuty && !sessionPreferences.isUserDutyOn
        sendEvent(if (isWarning) events.showWarningMessage(R.string.turn_duty_on_first) else target)
    }

    /**
     * Each dashboard maps a title resource to its event and calls the overload above.
     */
    abstract fun onMenuItemClicked(titleResourceId: Int)

    fun onAlertDialogAnswer(dialogType: Int, isYes: Boolean) {
        viewModelScope.launch {
            send(events.dismissAlertDialog)
            // Any type other than DIALOG_DUTY_OFF counts as logout. For duty off, yes sends
            // turnDutyOff and no re-enables the toggle.
            if (dialogType == DIALOG_DUTY_OFF) {
                send(if (isYes) events.turnDutyOff else events.enableDutyToggle)
            } else if (isYes) {
                // On a yes to logout, the users are deleted, the duty flag is cleared, tracking
                // stops and login opens, in that order. A no only dismisses.
                userDetailsDao.deleteAllUsers()
                saveUserIsDutyOn(false)
                send(events.stopLocationTracking, events.navigateToLoginScreen)
            }
        }
    }

    fun onLanguageFabClicked() {
        sendEvent(events.showChangeLanguageScreen)
    }

    fun onLanguageChosen(language: String) {
        // The language is stored before the restart event, so the restarted screen can read it.
        sessionPreferences.language = language
        sendEvent(events.dismissLanguageDialog, events.restartDashboardActivity)
    }

    fun onLogoutFabClicked() {
        sendEvent(events.showAlertDialog(R.string.logout, R.string.logout_message, DIALOG_LOGOUT))
    }

    fun onPrivacyPolicyFabClicked() {
        sendEvent(events.navigateToPrivacyPolicyScreen)
    }

    fun checkIfServiceIsRunning() {
        sendEvent(events.checkIfServiceIsRunning)
    }

    fun shouldStartLocationService(isServiceRunning: Boolean) {
        // Sends nothing unless duty is on and the service is not running.
        if (sessionPreferences.isUserDutyOn && !isServiceRunning) sendEvent(events.startLocationTracking)
    }

    fun turnDutyOff() {
        // Every outcome ends with enableDutyToggle and hideProgressBar, sent through onFailure or
        // the last send below.
        sendEvent(events.showProgressBar)
        callServer({ sbaApi.dutyOff(currentUser().userId) }, listOf(events.enableDutyToggle, events.hideProgressBar)) { res ->
            if (res.status == "success") {
                saveUserIsDutyOn(false)
                send(events.showSuccessMessage(res.message, res.messageMar), events.stopLocationTracking)
            } else {
                send(events.showErrorMessage(res.message, res.messageMar))
            }
            send(events.enableDutyToggle, events.hideProgressBar)
        }
    }

    fun saveUserIsDutyOn(isDutyOn: Boolean) {
        sessionPreferences.isUserDutyOn = isDutyOn
    }

    fun saveUserDutyOnDate(date: String) {
        sessionPreferences.userDutyOnDate = date
    }

    fun saveGisTrailId(trailId: String) {
        sessionPreferences.gisTrailId = trailId
    }

    fun saveGisStartTs(startTs: String) {
        sessionPreferences.gisStartTs = startTs
    }

    // Fetches the user's details again and stores them; the screen shows them from user_table
    fun updateUserDetails() = viewModelScope.launch {
        val user = currentUser()
        val response = try {
            sbaApi.getUserDetails(user.userId)
        } catch (e: IOException) {
            // A network failure is ignored: no event is sent, and the stored user stays as it was.
            return@launch
        }
        // Stores only a successful response with a body. The copy keeps the stored user's other
        // fields, such as userId.
        response.body()?.takeIf { response.isSuccessful }?.let { data ->
            userDetailsDao.insertUser(
                user.copy(
                    userName = data.name,
                    userNameMar = data.nameMar,
                    employeeId = data.employeeId,
                    userProfileImage = data.profileImage,
                    userAddress = data.address,
                    userMobileNo = data.mobileNumber,
                    userBloodGroup = data.bloodGroup,
                    userpartnerName = data.partnerName,
                    userpartnerCode = data.partnerCode
                )
            )
        }
    }

    /**
     * Dialog types that travel in showAlertDialog and come back to onAlertDialogAnswer.
     */
    companion object {
        const val DIALOG_DUTY_OFF = 1
        const val DIALOG_LOGOUT = 2
    }
}
