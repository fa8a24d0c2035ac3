/*
 * Implements UserDetailsDao on a RoomDatabase. Both writes go through CoroutinesRoom.execute,
 * which runs them in a transaction and resumes the calling coroutine when done; the insert adapter
 * and the shared DELETE statement are built once in the constructor and reused by every call.
 * getUserData returns a Flow that reruns its query each time Room reports a change to user_table
 * and maps the first row, or null for an empty table, to UserData.
 */
package com.talnetro.kotlinsbalibrary.common.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.talnetro.kotlinsbalibrary.common.model.UserData;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDetailsDao_Impl implements UserDetailsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserData> __insertionAdapterOfUserData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

  public UserDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserData = new EntityInsertionAdapter<UserData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes an existing row with the same userId before inserting, so saving the
        // user again overwrites the row instead of failing.
        return "INSERT OR REPLACE INTO `user_table` (`userId`,`userTypeId`,`employeeType`,`userName`,`userNameMar`,`employeeId`,`userProfileImage`,`userAddress`,`userMobileNo`,`userBloodGroup`,`userpartnerName`,`userpartnerCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserData value) {
        // This order must match the column list in the INSERT above, because each value binds to
        // the placeholder at its index plus one; userName at index 3, for example, binds
        // placeholder 4.
        final String[] _values = {value.getUserId(), value.getUserTypeId(), value.getEmployeeType(),
            value.getUserName(), value.getUserNameMar(), value.getEmployeeId(),
            value.getUserProfileImage(), value.getUserAddress(), value.getUserMobileNo(),
            value.getUserBloodGroup(), value.getUserpartnerName(), value.getUserpartnerCode()};
        for (int _i = 0; _i < _values.length; _i++) {
          if (_values[_i] == null) {
            stmt.bindNull(_i + 1);
          } else {
            stmt.bindString(_i + 1, _values[_i]);
          }
        }
      }
    };
    // A SharedSQLiteStatement compiles the DELETE once and hands the same statement out again
    // while no other call is using it.
    this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertUser(final UserData userData, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserData.insert(userData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllUsers(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the shared holder even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllUsers.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<UserData> getUserData() {
    final String _sql = "SELECT * FROM user_table LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs outside a transaction, and the table name array tells Room's invalidation
    // tracker which table's changes make the Flow query again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"user_table"}, new Callable<UserData>() {
      @Override
      public UserData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // This column order must match UserData's constructor parameters, because _row is passed
          // to it by position.
          final String[] _columns = {"userId", "userTypeId", "employeeType", "userName",
              "userNameMar", "employeeId", "userProfileImage", "userAddress", "userMobileNo",
              "userBloodGroup", "userpartnerName", "userpartnerCode"};
          final String[] _row = new String[_columns.length];
          final UserData _result;
          if (_cursor.moveToFirst()) {
            for (int _i = 0; _i < _columns.length; _i++) {
              // getColumnIndexOrThrow throws when a column is absent from the result rather than
              // returning an index that would read the wrong data.
              final int _cursorIndex = CursorUtil.getColumnIndexOrThrow(_cursor, _columns[_i]);
              _row[_i] = _cursor.isNull(_cursorIndex) ? null : _cursor.getString(_cursorIndex);
            }
            _result = new UserData(_row[0], _row[1], _row[2], _row[3], _row[4], _row[5], _row[6],
                _row[7], _row[8], _row[9], _row[10], _row[11]);
          } else {
            // An empty table yields null, which the Flow emits as no stored user.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object lives as long as the Callable, which the Flow reuses for every re-query,
      // so it goes back to Room's pool only when the Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
