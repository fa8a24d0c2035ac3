/*
 * Robolectric checks of the application start and of the Room database. The app class must be
 * CoreApplication and must have set the library's three values. The database must create all its
 * tables, keep a user across a close and reopen, and be empty after clearAllTables.
 */
package com.example.waninagarparishad

import androidx.room.Room
import com.talnetro.kotlinsbalibrary.common.MyApplication
import com.talnetro.kotlinsbalibrary.common.database.SbaDatabase
import com.talnetro.kotlinsbalibrary.common.model.UserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationIsCoreApplicationAndSetsTheLibrarysValues() {
        assertEquals(CoreApplication::class.java, app.javaClass)
        // Values set on start: the app id, version code 1 and the app's own package name.
        assertEquals("YOUR_APP_ID", MyApplication.APP_ID)
        assertEquals("1", MyApplication.VERSION_CODE)
        assertEquals(app.packageName, MyApplication.PACKAGE_NAME)
    }

    @Test
    fun databaseMakesAllTablesKeepsAUserAndClears() = runBlocking(Dispatchers.IO) {
        val user = UserData("7", "1", "S", "Name", "नाव", "E-7", null, null, null, null, "Partner", "P-7")
        database.userDetailsDao().insertUser(user)
        assertEquals("SbaDatabase_Impl", database.javaClass.simpleName)
        // Counts only the app's tables, leaving out SQLite's and Room's bookkeeping tables.
        val tables = database.openHelper.readableDatabase
            .query("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name NOT IN ('android_metadata','room_master_table','sqlite_sequence')")
            .use { it.moveToFirst(); it.getInt(0) }
        assertEquals(12, tables)
        // Without its identity table, Room checks every table against the schema on opening
        database.openHelper.writableDatabase.execSQL("DROP TABLE room_master_table")
        database.close()
        // Reopened by the name sba_database, it must read back the user inserted before closing.
        val reopened = Room.databaseBuilder(app, SbaDatabase::class.java, "sba_database").build()
        assertEquals(user, reopened.userDetailsDao().getUserData().first())
        reopened.clearAllTables()
        // clearAllTables leaves user_table with no rows.
        assertEquals(0, reopened.openHelper.readableDatabase.query("SELECT * FROM user_table").use { it.count })
    }
}
