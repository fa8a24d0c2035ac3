/*
 * Body of the login call: status and message are nullable, while userId, typeId and empType are
 * declared non-null.
 */
package com.talnetro.kotlinsbalibrary.common.model.response

data class LoginResponse(
    val status: String?,
    val message: String?,
    val userId: String,
    val typeId: String,
    val empType: String
)
