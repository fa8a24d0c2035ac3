/*
 * Room access for the GIS trail table: one suspend insert of a single location row.
 */
package com.talnetro.kotlinsbalibrary.common.dao

import androidx.room.Dao
import androidx.room.Insert
import com.talnetro.kotlinsbalibrary.common.model.GisLatLong

@Dao
interface GisLocDao {

    @Insert
    suspend fun insertGisLocation(gisLatLong: GisLatLong)
}
