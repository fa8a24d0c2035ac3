/*
 * Formats the current device time as text: a year-month-day date, or a timestamp down to
 * milliseconds; Locale.ENGLISH keeps the digits Latin.
 */
package com.talnetro.kotlinsbalibrary.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtils {

    fun getServerDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())

    fun getGisServiceTimeStamp(): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(Date())
}
