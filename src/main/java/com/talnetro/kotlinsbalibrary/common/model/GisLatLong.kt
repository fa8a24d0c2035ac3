/*
 * One stored GIS fix; the default id 0 lets the database assign a new key on insert.
 */
package com.talnetro.kotlinsbalibrary.common.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "gis_location_table")
data class GisLatLong(
    val latitude: Double,
    val longitude: Double,
    val startTs: String,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
