/*
 * Implements NearestLatLngDao on a RoomDatabase, keeping only the database reference and reporting
 * an empty list of required type converters.
 */
package com.talnetro.kotlinsbalibrary.common.dao;

import androidx.room.RoomDatabase;
import java.lang.Class;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NearestLatLngDao_Impl implements NearestLatLngDao {
  private final RoomDatabase __db;

  public NearestLatLngDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
