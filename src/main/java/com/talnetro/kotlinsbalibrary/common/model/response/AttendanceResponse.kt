/*
 * Body of the duty-on and duty-off calls; every field may be null.
 */
package com.talnetro.kotlinsbalibrary.common.model.response

data class AttendanceResponse(
    val status: String?,
    val message: String?,
    val messageMar: String?
)
