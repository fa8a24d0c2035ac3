/*
 * Implements GisLocDao on a RoomDatabase: the insertion adapter holds the INSERT statement and
 * binds a GisLatLong's fields, and insertGisLocation runs it inside a transaction through
 * CoroutinesRoom, suspending the caller until it finishes.
 */
package com.talnetro.kotlinsbalibrary.common.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.talnetro.kotlinsbalibrary.common.model.GisLatLong;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class GisLocDao_Impl implements GisLocDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GisLatLong> __insertionAdapterOfGisLatLong;

  public GisLocDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGisLatLong = new EntityInsertionAdapter<GisLatLong>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next rowid; a new
        // GisLatLong with the default id 0 gets a fresh key, while a non-zero id is inserted as
        // given and aborts if that key already exists.
        return "INSERT OR ABORT INTO `gis_location_table` (`id`,`latitude`,`longitude`,`startTs`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GisLatLong value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        if (value.getStartTs() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartTs());
        }
      }
    };
  }

  @Override
  public Object insertGisLocation(final GisLatLong gisLatLong,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert and its commit share one transaction; if insert throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls the transaction
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGisLatLong.insert(gisLatLong);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
