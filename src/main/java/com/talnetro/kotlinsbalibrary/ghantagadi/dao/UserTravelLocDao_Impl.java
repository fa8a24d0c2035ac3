/*
 * Implements UserTravelLocDao over the RoomDatabase handed to the constructor, kept in __db.
 * getRequiredConverters returns an empty list because this DAO uses no type converters.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.dao;

import androidx.room.RoomDatabase;
import java.lang.Class;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserTravelLocDao_Impl implements UserTravelLocDao {
  private final RoomDatabase __db;

  public UserTravelLocDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
