/*
 * Handles the user-details API response that follows a login. On success it stores a UserData row
 * that combines the ids from the login response with the returned profile fields, then sends a
 * navigation event. On failure it sends events that restore the login form and show the error. It
 * is a suspending function object that takes a CoroutineScope, so it can be passed wherever such a
 * lambda is expected.
 */
package com.talnetro.kotlinsbalibrary.common.ui.login

import com.talnetro.kotlinsbalibrary.common.model.UserData
import com.talnetro.kotlinsbalibrary.common.model.response.LoginResponse
import com.talnetro.kotlinsbalibrary.common.model.response.UserDetailsResponse
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginViewModel.LoginEvent
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class UserDetailResultHandler(
    private val response: Response<UserDetailsResponse>,
    private val loginViewModel: LoginViewModel,
    private val loginResponse: LoginResponse
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Inside this block, userDetailsDao and loginEventChannel resolve to members of the view
        // model.
        with(loginViewModel) {
            if (response.isSuccessful) {
                // If the body is null, nothing is stored and no event is sent.
                response.body()?.let { data ->
                    userDetailsDao.insertUser(
                        UserData(
                            loginResponse.userId,
                            loginResponse.typeId,
                            loginResponse.empType,
                            data.name,
                            data.nameMar,
                            data.employeeId,
                            data.profileImage,
                            data.address,
                            data.mobileNumber,
                            data.bloodGroup,
                            data.partnerName,
                            data.partnerCode
                        )
                    )
                    // Navigates to dashboard screen
                    if (loginResponse.typeId == "0") {
                        // Only typeId "0" goes to the regular dashboard; any other value, such as
                        // "1", goes to the employee dashboard.
                        loginEventChannel.send(LoginEvent.NavigateToDashboard)
                    } else {
                        loginEventChannel.send(LoginEvent.NavigateToEmpDashboard)
                    }
                }

            } else {
                // The button and progress events come before the failure message, so the form is
                // usable again when the error shows.
                loginEventChannel.send(LoginEvent.EnableLoginButton)
                loginEventChannel.send(LoginEvent.HideProgressBar)
                loginEventChannel.send(LoginEvent.ShowFailureMessage(response.message()))
            }
        }
    }
}
