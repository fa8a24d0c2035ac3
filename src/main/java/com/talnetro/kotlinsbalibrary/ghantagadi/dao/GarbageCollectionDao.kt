/*
 * Room DAO that declares no queries or other methods yet.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.dao

import androidx.room.Dao

@Dao
interface GarbageCollectionDao
