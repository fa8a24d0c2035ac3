/*
 * Stores the session in a private SharedPreferences file and reads and writes each property
 * straight through it, so separate SessionPreferences objects made from any context of the app see
 * the same values. Writes use apply, which updates the in-memory values at once and saves to disk
 * in the background.
 */
package com.talnetro.kotlinsbalibrary.common.data

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// The user's session on this device: duty state, GIS trail, language and vehicle settings
class SessionPreferences(context: Context) {

    private val prefs = context.getSharedPreferences("sba_session", Context.MODE_PRIVATE)

    var isUserDutyOn by flag()
    var isGtFeatureOn by flag()
    var userDutyOnDate by text()
    var gisTrailId by text()
    var gisStartTs by text()
    var vehicleType by text()
    var vehicleNumber by text()
    var dumpYardId by text()
    var language by text()

    // Each property is kept under its own name
    private fun flag() = object : ReadWriteProperty<Any?, Boolean> {
        // A flag that was never set reads as false.
        override fun getValue(thisRef: Any?, property: KProperty<*>) = prefs.getBoolean(property.name, false)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) =
            prefs.edit().putBoolean(property.name, value).apply()
    }

    private fun text() = object : ReadWriteProperty<Any?, String?> {
        // A value that was never set reads as null, and writing null removes the key, so it reads
        // as null again.
        override fun getValue(thisRef: Any?, property: KProperty<*>) = prefs.getString(property.name, null)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) =
            prefs.edit().putString(property.name, value).apply()
    }

    companion object {
        const val ENGLISH = "en"
        const val MARATHI = "mr"
    }
}
