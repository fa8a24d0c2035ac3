/*
 * The stored user's profile, keyed by userId so that inserting the same user again replaces the
 * row; userId, userTypeId and employeeType are required, the rest may be null.
 */
package com.talnetro.kotlinsbalibrary.common.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_table")
data class UserData(
    @PrimaryKey val userId: String,
    val userTypeId: String,
    val employeeType: String,
    val userName: String?,
    val userNameMar: String?,
    val employeeId: String?,
    val userProfileImage: String?,
    val userAddress: String?,
    val userMobileNo: String?,
    val userBloodGroup: String?,
    val userpartnerName: String?,
    val userpartnerCode: String?
)
