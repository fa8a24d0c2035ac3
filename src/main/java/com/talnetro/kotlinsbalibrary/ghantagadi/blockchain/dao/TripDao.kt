/*
 * Room DAO that declares no queries; TripDao_Impl implements it.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao

import androidx.room.Dao

@Dao
interface TripDao
