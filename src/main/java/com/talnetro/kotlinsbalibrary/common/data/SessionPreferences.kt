package com.talnetro.kotlinsbalibrary.common.data

import android.content.Context

// The user's session on this device: duty state, GIS trail, language and vehicle settings
class SessionPreferences(context: Context) {

    private val prefs = context.getSharedPreferences("sba_session", Context.MODE_PRIVATE)

    var isUserDutyOn: Boolean
        get() = prefs.getBoolean("isUserDutyOn", false)
        set(value) = prefs.edit().putBoolean("isUserDutyOn", value).apply()

    var isGtFeatureOn: Boolean
        get() = prefs.getBoolean("isGtFeatureOn", false)
        set(value) = prefs.edit().putBoolean("isGtFeatureOn", value).apply()

    var language: String
        get() = prefs.getString("language", ENGLISH)!!
        set(value) = putString("language", value)

    var userDutyOnDate: String?
        get() = prefs.getString("userDutyOnDate", null)
        set(value) = putString("userDutyOnDate", value)

    var gisTrailId: String?
        get() = prefs.getString("gisTrailId", null)
        set(value) = putString("gisTrailId", value)

    var gisStartTs: String?
        get() = prefs.getString("gisStartTs", null)
        set(value) = putString("gisStartTs", value)

    var vehicleType: String?
        get() = prefs.getString("vehicleType", null)
        set(value) = putString("vehicleType", value)

    var vehicleNumber: String?
        get() = prefs.getString("vehicleNumber", null)
        set(value) = putString("vehicleNumber", value)

    var dumpYardId: String?
        get() = prefs.getString("dumpYardId", null)
        set(value) = putString("dumpYardId", value)

    private fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    companion object {
        const val ENGLISH = "en"
        const val MARATHI = "mr"
    }
}
