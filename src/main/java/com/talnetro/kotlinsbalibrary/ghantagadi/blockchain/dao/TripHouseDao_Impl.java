/*
 * Implements TripHouseDao over the RoomDatabase passed in, kept in __db. getRequiredConverters
 * returns an empty list, so Room supplies no type converter instances for this DAO.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao;

import androidx.room.RoomDatabase;
import java.lang.Class;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TripHouseDao_Impl implements TripHouseDao {
  private final RoomDatabase __db;

  public TripHouseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
