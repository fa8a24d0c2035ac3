/*
 * Implements PropertyTypeDao over the RoomDatabase passed in, kept in __db. getRequiredConverters
 * returns an empty list because no type converters are needed for this DAO.
 */
package com.talnetro.kotlinsbalibrary.housescanify.dao;

import androidx.room.RoomDatabase;
import java.lang.Class;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PropertyTypeDao_Impl implements PropertyTypeDao {
  private final RoomDatabase __db;

  public PropertyTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
