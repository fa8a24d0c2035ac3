/*
 * Holds the Room database that the library's DAOs come from: each abstract method returns one DAO,
 * and getInstance builds the database file sba_database on the application context. The companion
 * caches the built instance with the context it was built for; a call with a different application
 * context builds a new instance and replaces the cached one, and any other call returns the cached
 * instance. getInstance is synchronized, so concurrent first calls build the database only once.
 */
package com.talnetro.kotlinsbalibrary.common.database

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.Room
import com.talnetro.kotlinsbalibrary.common.dao.GisLocDao
import com.talnetro.kotlinsbalibrary.common.dao.LocationDao
import com.talnetro.kotlinsbalibrary.common.dao.NearestLatLngDao
import com.talnetro.kotlinsbalibrary.common.dao.UserDetailsDao
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao.TripDao
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao.TripHouseDao
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.ArchivedDao
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.GarbageCollectionDao
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.UserTravelLocDao
import com.talnetro.kotlinsbalibrary.housescanify.dao.EmpGcDao
import com.talnetro.kotlinsbalibrary.housescanify.dao.EmpHouseOnMapDao
import com.talnetro.kotlinsbalibrary.housescanify.dao.PropertyTypeDao

abstract class SbaDatabase : RoomDatabase() {

    abstract fun userDetailsDao(): UserDetailsDao
    abstract fun userTravelLocDao(): UserTravelLocDao
    abstract fun nearestLatLngDao(): NearestLatLngDao
    abstract fun garbageCollectionDao(): GarbageCollectionDao
    abstract fun locationDao(): LocationDao
    abstract fun archivedDao(): ArchivedDao
    abstract fun gisLocationDao(): GisLocDao
    abstract fun tripDao(): TripDao
    abstract fun tripHouseDao(): TripHouseDao
    abstract fun empGcDao(): EmpGcDao
    abstract fun empHouseOnMapDao(): EmpHouseOnMapDao
    abstract fun propertyTypeDao(): PropertyTypeDao

    companion object {
        private var instance: SbaDatabase? = null
        private var owner: Context? = null

        // One database for each running application, as its singleton component would hold it
        @Synchronized
        fun getInstance(context: Context): SbaDatabase {
            // Comparing the application context rather than the passed one lets activities,
            // services and the application share one instance.
            val app = context.applicationContext
            if (owner !== app) {
                instance = Room.databaseBuilder(app, SbaDatabase::class.java, "sba_database").build()
                owner = app
            }
            return instance!!
        }
    }
}
