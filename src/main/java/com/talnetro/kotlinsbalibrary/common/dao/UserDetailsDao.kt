/*
 * Room access to the stored user: insertUser replaces any row with the same userId, getUserData
 * emits the first row or null and emits again whenever user_table changes, and deleteAllUsers
 * empties the table.
 */
package com.talnetro.kotlinsbalibrary.common.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talnetro.kotlinsbalibrary.common.model.UserData
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDetailsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(userData: UserData)

    @Query("SELECT * FROM user_table LIMIT 1")
    fun getUserData(): Flow<UserData?>

    @Query("DELETE FROM user_table")
    suspend fun deleteAllUsers()
}
