/*
 * Runs while started, asking the platform for GPS fixes from onCreate until onDestroy and saving
 * each one to gis_location_table. Fixes arrive on the main looper, where the listener builds the
 * row with the session's current gisStartTs, or an empty string when none is saved, so a change to
 * it applies from the next fix. The insert itself runs on an IO coroutine scope that onDestroy
 * cancels.
 */
package com.talnetro.kotlinsbalibrary.common.location

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.location.LocationListener
import android.location.LocationManager
import android.os.IBinder
import android.os.Looper
import com.talnetro.kotlinsbalibrary.common.data.SessionPreferences
import com.talnetro.kotlinsbalibrary.common.database.SbaDatabase
import com.talnetro.kotlinsbalibrary.common.model.GisLatLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

// Keeps the on-duty user's GIS trail: each reported location is stored with the trail's start time
class GisLocationService : Service() {

    /**
     * SupervisorJob keeps one failed insert from cancelling the scope, so later fixes are still
     * saved.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val locationListener = LocationListener { location ->
        val gisLatLong = GisLatLong(
            location.latitude,
            location.longitude,
            SessionPreferences(this).gisStartTs.orEmpty()
        )
        serviceScope.launch {
            SbaDatabase.getInstance(this@GisLocationService).gisLocationDao().insertGisLocation(gisLatLong)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    @SuppressLint("MissingPermission")
    override fun onCreate() {
        super.onCreate()
        // Updates are asked for about every 10 seconds with no minimum distance, so a fix is
        // reported even when the device hasn't moved.
        getSystemService(LocationManager::class.java)!!.requestLocationUpdates(
            LocationManager.GPS_PROVIDER, 10_000L, 0f, locationListener, Looper.getMainLooper()
        )
    }

    override fun onDestroy() {
        getSystemService(LocationManager::class.java)!!.removeUpdates(locationListener)
        serviceScope.cancel()
        super.onDestroy()
    }
}
