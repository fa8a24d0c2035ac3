/*
 * Checks whether the GPS location provider is enabled and, if it is not, opens the system location
 * settings through the caller's result launcher, so the caller's callback runs when the user comes
 * back.
 */
package com.talnetro.kotlinsbalibrary.common.utils

import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher

object TurnOnGps {

    /**
     * The !! throws if no LocationManager is returned; only the GPS provider counts here, not
     * network location.
     */
    fun isGpsOn(activity: Activity): Boolean =
        activity.applicationContext.getSystemService(LocationManager::class.java)!!
            .isProviderEnabled(LocationManager.GPS_PROVIDER)

    // Asks the user to turn location on in the system's location settings
    fun gpsStatusCheck(activity: Activity, resolutionForResult: ActivityResultLauncher<Intent>) {
        // When GPS is already on, nothing is launched and the launcher's callback never fires.
        if (!isGpsOn(activity)) {
            resolutionForResult.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }
}
