/*
 * Signs a user in. Only a successful response with status success leads to fetching that user's
 * details, which UserDetailResultHandler handles in its own coroutine. Every other outcome,
 * including an IOException from either call, goes through showLoginFailure. The screen learns
 * results only from loginEventsFlow.
 */
package com.talnetro.kotlinsbalibrary.common.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talnetro.kotlinsbalibrary.common.api.SbaApi
import com.talnetro.kotlinsbalibrary.common.dao.UserDetailsDao
import com.talnetro.kotlinsbalibrary.common.model.response.LoginResponse
import com.talnetro.kotlinsbalibrary.common.model.response.UserDetailsResponse
import java.io.IOException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import retrofit2.Response

class LoginViewModel(
    val userDetailsDao: UserDetailsDao,
    private val sbaApi: SbaApi
) : ViewModel() {

    val loginEventChannel = Channel<LoginEvent>()
    val loginEventsFlow = loginEventChannel.receiveAsFlow()

    fun login(userName: String, password: String) = viewModelScope.launch {
        try {
            val response = sbaApi.login(userName, password)
            val loginResponse = response.body()
            // A null body fails this check, and the else branch then falls back to the HTTP
            // message.
            if (response.isSuccessful && loginResponse?.status == "success") {
                handleUserDetailResult(sbaApi.getUserDetails(loginResponse.userId), loginResponse)
            } else {
                showLoginFailure(loginResponse?.message ?: response.message())
            }
        } catch (e: IOException) {
            showLoginFailure(e.message.toString())
        }
    }

    private suspend fun showLoginFailure(msg: String) {
        // Restores the button and hides the progress bar before the message, each send waiting for
        // the collector.
        loginEventChannel.send(LoginEvent.EnableLoginButton)
        loginEventChannel.send(LoginEvent.HideProgressBar)
        loginEventChannel.send(LoginEvent.ShowFailureMessage(msg))
    }

    fun handleUserDetailResult(response: Response<UserDetailsResponse>, loginResponse: LoginResponse) {
        viewModelScope.launch(block = UserDetailResultHandler(response, this, loginResponse))
    }

    sealed class LoginEvent {
        object NavigateToDashboard : LoginEvent()
        object NavigateToEmpDashboard : LoginEvent()
        object EnableLoginButton : LoginEvent()
        object HideProgressBar : LoginEvent()
        data class ShowFailureMessage(val msg: String) : LoginEvent()
    }
}
