/*
 * Implements TripDao over the RoomDatabase it is given and keeps it in __db. Because no queries
 * are declared, it needs no type converters and returns an empty list.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao;

import androidx.room.RoomDatabase;
import java.lang.Class;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TripDao_Impl implements TripDao {
  private final RoomDatabase __db;

  public TripDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
