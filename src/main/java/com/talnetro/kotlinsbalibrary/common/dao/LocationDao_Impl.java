/*
 * Implements LocationDao on a RoomDatabase; it only holds the database, since the interface
 * declares no queries, and needs no type converters.
 */
package com.talnetro.kotlinsbalibrary.common.dao;

import androidx.room.RoomDatabase;
import java.lang.Class;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl implements LocationDao {
  private final RoomDatabase __db;

  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
