/*
 * A vehicle type's id and description; toString yields only the description.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.model.response

data class VehicleTypeResponse(
    val vtId: String,
    val description: String
) {
    override fun toString() = description
}
