/*
 * Turns the response to a duty-on attendance request into dashboard events sent on the view
 * model's event channel. A "success" body status shows the success message, starts location
 * tracking and stores the new duty session before asking for a user details refresh. An error
 * status or HTTP failure only reports a message. Every path then re-enables the duty toggle and
 * hides the progress bar.
 */
package com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard

import com.talnetro.kotlinsbalibrary.common.model.response.AttendanceResponse
import com.talnetro.kotlinsbalibrary.common.utils.DateTimeUtils
import com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard.EmpDashboardViewModel.EmpDashboardEvent
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

// Reports the duty-on attendance result and, on success, stores the new duty session details
internal class AttendanceOnResponseHandler(
    private val response: Response<AttendanceResponse>,
    private val viewModel: EmpDashboardViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            if (response.isSuccessful) {
                // A successful HTTP response with a null body sends no message event, but the
                // toggle and progress bar events at the end still go out.
                response.body()?.let { res ->
                    if (res.status == "success") {
                        empDashboardEventChannel.send(
                            EmpDashboardEvent.ShowResponseSuccessMessage(
                                res.message,
                                res.messageMar
                            )
                        )
                        empDashboardEventChannel.send(EmpDashboardEvent.StartLocationTracking)
                        // The duty flag, date, trail id and start timestamp are all saved before
                        // UserDetailsUpdate is sent below.
                        saveUserIsDutyOn(true)
                        saveUserDutyOnDate(DateTimeUtils.getServerDate())
                        // Each successful duty-on gets a fresh random UUID as its trail id, so no
                        // two sessions share one.
                        saveGisTrailId(UUID.randomUUID().toString())
                        saveGisStartTs(DateTimeUtils.getGisServiceTimeStamp())
                        empDashboardEventChannel.send(EmpDashboardEvent.UserDetailsUpdate)
                    } else {
                        empDashboardEventChannel.send(
                            EmpDashboardEvent.ShowResponseErrorMessage(
                                res.message,
                                res.messageMar
                            )
                        )
                    }
                }
            } else {
                // On an HTTP failure the toast shows the response's status message, not anything
                // from the body.
                empDashboardEventChannel.send(EmpDashboardEvent.ShowFailureMessage(response.message()))
            }
            // These two sends sit outside every branch, so they run after success, error status,
            // null body and HTTP failure alike.
            empDashboardEventChannel.send(EmpDashboardEvent.EnableDutyToggle)
            empDashboardEventChannel.send(EmpDashboardEvent.HideProgressBar)
        }
    }
}
