/*
 * A Room DAO with no queries, which SbaDatabase hands out through locationDao.
 */
package com.talnetro.kotlinsbalibrary.common.dao

import androidx.room.Dao

@Dao
interface LocationDao
