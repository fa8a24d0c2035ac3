package com.talnetro.kotlinsbalibrary.common.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talnetro.kotlinsbalibrary.common.api.SbaApi
import com.talnetro.kotlinsbalibrary.common.dao.UserDetailsDao
import com.talnetro.kotlinsbalibrary.common.data.SessionPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.io.IOException
import retrofit2.Response

// What the employee and the vehicle dashboards share: the stored user, the session and the server's user details
abstract class BaseDashboardViewModel<E>(
    protected val userDetailsDao: UserDetailsDao,
    protected val sbaApi: SbaApi,
    protected val sessionPreferences: SessionPreferences,
    private val eventChannel: Channel<E>,
    private val failureEvent: (String) -> E
) : ViewModel() {

    val userData = userDetailsDao.getUserData()
    val eventsFlow = eventChannel.receiveAsFlow()

    protected suspend fun send(vararg events: E) = events.forEach { eventChannel.send(it) }

    protected fun sendEvent(vararg events: E) = viewModelScope.launch { send(*events) }

    // Calls the server and hands its answer to onSuccess; a failed call sends the failure message, then onFailure
    protected fun <T> callServer(
        call: suspend () -> Response<T>,
        onFailure: Array<E>,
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
        send(failureEvent(failureMessage), *onFailure)
    }

    protected suspend fun currentUser() = userData.filterNotNull().first()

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
            return@launch
        }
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

    abstract fun onDutyToggleClicked(isChecked: Boolean, isGpsOn: Boolean)
    abstract fun onMenuItemClicked(titleResourceId: Int)
    abstract fun onAlertDialogAnswer(dialogType: Int, isYes: Boolean)
    abstract fun onLanguageFabClicked()
    abstract fun onLanguageChosen(language: String)
    abstract fun onLogoutFabClicked()
    abstract fun onPrivacyPolicyFabClicked()
    abstract fun checkIfServiceIsRunning()
    abstract fun shouldStartLocationService(isServiceRunning: Boolean)
    abstract fun turnDutyOff()

    companion object {
        const val DIALOG_DUTY_OFF = 1
        const val DIALOG_LOGOUT = 2
    }
}
