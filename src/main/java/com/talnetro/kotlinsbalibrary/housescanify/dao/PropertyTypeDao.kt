/*
 * Room DAO that declares no queries; PropertyTypeDao_Impl implements it.
 */
package com.talnetro.kotlinsbalibrary.housescanify.dao

import androidx.room.Dao

@Dao
interface PropertyTypeDao
