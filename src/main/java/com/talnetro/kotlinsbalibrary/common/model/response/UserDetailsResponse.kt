/*
 * Body of the user details call; every field is nullable, so a value absent from the JSON stays
 * null.
 */
package com.talnetro.kotlinsbalibrary.common.model.response

data class UserDetailsResponse(
    val name: String?,
    val nameMar: String?,
    val employeeId: String?,
    val profileImage: String?,
    val address: String?,
    val mobileNumber: String?,
    val bloodGroup: String?,
    val partnerName: String?,
    val partnerCode: String?
)
