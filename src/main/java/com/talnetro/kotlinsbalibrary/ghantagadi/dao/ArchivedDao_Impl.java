/*
 * Implements ArchivedDao for the given RoomDatabase, stored in __db. It declares no queries and
 * needs no type converters, so the converter list is empty.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.dao;

import androidx.room.RoomDatabase;
import java.lang.Class;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArchivedDao_Impl implements ArchivedDao {
  private final RoomDatabase __db;

  public ArchivedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
