/*
 * Defines the concrete Room database behind SbaDatabase for a schema of twelve tables. It tells
 * Room how to create, drop and check those tables, which tables to watch for changes, and how to
 * wipe them all, and it hands out one lazily built DAO per data-access interface. Room calls
 * createOpenHelper and createInvalidationTracker while building the database. The callback
 * returned from createOpenHelper then creates tables on a new file, checks the on-disk schema
 * against the expected column sets when Room asks, and stores the open handle in mDatabase. Each
 * DAO getter builds its implementation once with this database and caches it in a volatile field
 * that every caller shares.
 */
package com.talnetro.kotlinsbalibrary.common.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.talnetro.kotlinsbalibrary.common.dao.GisLocDao;
import com.talnetro.kotlinsbalibrary.common.dao.GisLocDao_Impl;
import com.talnetro.kotlinsbalibrary.common.dao.LocationDao;
import com.talnetro.kotlinsbalibrary.common.dao.LocationDao_Impl;
import com.talnetro.kotlinsbalibrary.common.dao.NearestLatLngDao;
import com.talnetro.kotlinsbalibrary.common.dao.NearestLatLngDao_Impl;
import com.talnetro.kotlinsbalibrary.common.dao.UserDetailsDao;
import com.talnetro.kotlinsbalibrary.common.dao.UserDetailsDao_Impl;
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao.TripDao;
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao.TripDao_Impl;
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao.TripHouseDao;
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao.TripHouseDao_Impl;
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.ArchivedDao;
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.ArchivedDao_Impl;
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.GarbageCollectionDao;
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.GarbageCollectionDao_Impl;
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.UserTravelLocDao;
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.UserTravelLocDao_Impl;
import com.talnetro.kotlinsbalibrary.housescanify.dao.EmpGcDao;
import com.talnetro.kotlinsbalibrary.housescanify.dao.EmpGcDao_Impl;
import com.talnetro.kotlinsbalibrary.housescanify.dao.EmpHouseOnMapDao;
import com.talnetro.kotlinsbalibrary.housescanify.dao.EmpHouseOnMapDao_Impl;
import com.talnetro.kotlinsbalibrary.housescanify.dao.PropertyTypeDao;
import com.talnetro.kotlinsbalibrary.housescanify.dao.PropertyTypeDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the abstract DAO getters and schema hooks of SbaDatabase. The annotation silences
 * unchecked and deprecation warnings for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SbaDatabase_Impl extends SbaDatabase {
  // Cached DAO that stays null until userDetailsDao first runs. It is volatile so that a value
  // written inside the synchronized block is seen by threads taking the unsynchronized fast path,
  // which reads it without the lock.
  private volatile UserDetailsDao _userDetailsDao;

  // Cache for userTravelLocDao, with the same null-until-first-call and volatile rules as the
  // field above.
  private volatile UserTravelLocDao _userTravelLocDao;

  // Cache for nearestLatLngDao; it is written once under the lock and read freely afterwards.
  private volatile NearestLatLngDao _nearestLatLngDao;

  // Cache for garbageCollectionDao; it is written once under the lock and read freely afterwards.
  private volatile GarbageCollectionDao _garbageCollectionDao;

  // Cache for locationDao; it is written once under the lock and read freely afterwards.
  private volatile LocationDao _locationDao;

  // Cache for archivedDao; it is written once under the lock and read freely afterwards.
  private volatile ArchivedDao _archivedDao;

  // Cache for the getter gisLocationDao. The field name is shorter than the getter name, so search
  // for both when renaming.
  private volatile GisLocDao _gisLocDao;

  // Cache for tripDao; it is written once under the lock and read freely afterwards.
  private volatile TripDao _tripDao;

  // Cache for tripHouseDao; it is written once under the lock and read freely afterwards.
  private volatile TripHouseDao _tripHouseDao;

  // Cache for empGcDao; it is written once under the lock and read freely afterwards.
  private volatile EmpGcDao _empGcDao;

  // Cache for empHouseOnMapDao; it is written once under the lock and read freely afterwards.
  private volatile EmpHouseOnMapDao _empHouseOnMapDao;

  // Cache for propertyTypeDao, the last of the twelve lazily built DAOs.
  private volatile PropertyTypeDao _propertyTypeDao;

  // Wraps the delegate below in a RoomOpenHelper and hands it to the configured SQLite helper
  // factory, so every create, upgrade, downgrade and open event on the file reaches this class's
  // table logic.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version. When the file holds another version, RoomOpenHelper runs
    // migrations between the two, then asks onValidateSchema to confirm the result. The two
    // strings passed after the delegate are the identity hash and legacy hash that RoomOpenHelper
    // compares with the value stored in room_master_table, to detect a schema that changed without
    // a version change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Called on a brand-new file, and again after dropAllTables when Room rebuilds the database
      // instead of migrating it.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement uses IF NOT EXISTS, so rerunning it against a file that already holds a
        // table leaves that table and its rows as they are. The column names, types and NOT NULL
        // flags here must agree exactly with the TableInfo entries in onValidateSchema; otherwise
        // the next schema check fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`userId` TEXT NOT NULL, `userTypeId` TEXT NOT NULL, `employeeType` TEXT NOT NULL, `userName` TEXT, `userNameMar` TEXT, `employeeId` TEXT, `userProfileImage` TEXT, `userAddress` TEXT, `userMobileNo` TEXT, `userBloodGroup` TEXT, `userpartnerName` TEXT, `userpartnerCode` TEXT, PRIMARY KEY(`userId`))");
        // AUTOINCREMENT on offlineId makes SQLite never reuse the id of a deleted row, so ids keep
        // rising even after clearAllTables empties the table, because DELETE does not reset the
        // sequence.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `garbage_collection_table` (`offlineId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `referenceId` TEXT NOT NULL, `userId` TEXT NOT NULL, `latitude` TEXT, `longitude` TEXT, `vehicleNumber` TEXT NOT NULL, `gcType` TEXT NOT NULL, `garbageType` TEXT, `gcDate` TEXT NOT NULL, `batteryStatus` TEXT NOT NULL, `distance` TEXT NOT NULL, `isLocation` INTEGER NOT NULL, `isOffline` INTEGER, `empType` TEXT NOT NULL, `note` TEXT, `gpBeforeImage` TEXT, `gpAfterImage` TEXT, `gpBeforeImageTime` TEXT, `totalGcWeight` TEXT, `totalDryWeight` TEXT, `totalWetWeight` TEXT)");
        // Coordinates and distance are NOT NULL TEXT here, so a row cannot be stored without them,
        // unlike the nullable TEXT coordinates of garbage_collection_table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location_table` (`offlineId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `lat` TEXT NOT NULL, `longitude` TEXT NOT NULL, `datetime` TEXT NOT NULL, `distance` TEXT NOT NULL, `isOffline` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `archived_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `referenceId` TEXT, `errorMsg` TEXT, `errorMsgMr` TEXT)");
        // Coordinates are REAL here, while the collection tables store them as TEXT, so code
        // moving values between those tables must convert types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gis_location_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `startTs` TEXT NOT NULL)");
        // The three weight columns are REAL NOT NULL here, but the same-named columns in
        // garbage_collection_table are nullable TEXT. Each table is validated separately, so each
        // keeps its own type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dump_yard_offline_trip_table` (`offlineId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transId` TEXT NOT NULL, `startDateTime` TEXT NOT NULL, `endDateTime` TEXT NOT NULL, `userId` TEXT NOT NULL, `dyId` TEXT NOT NULL, `houseList` TEXT NOT NULL, `tripNo` INTEGER NOT NULL, `vehicleNumber` TEXT NOT NULL, `totalWetWeight` REAL NOT NULL, `totalDryWeight` REAL NOT NULL, `totalGcWeight` REAL NOT NULL, `totalNumberOfHouses` INTEGER NOT NULL)");
        // Only startDateTime may be null in this table; houseId is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dump_yard_trip_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `houseId` TEXT NOT NULL, `startDateTime` TEXT)");
        // Mixed-case names such as HouseImage, Address, Name and NameMar must be written the same
        // way in onValidateSchema, where names are compared as written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `emp_garbage_collctn_table` (`offlineId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `date` TEXT NOT NULL, `gcType` TEXT NOT NULL, `userId` TEXT NOT NULL, `referenceId` TEXT NOT NULL, `referenceImage` TEXT, `HouseImage` TEXT, `geom` TEXT NOT NULL, `createTs` TEXT NOT NULL, `newConstruction` TEXT NOT NULL, `Address` TEXT NOT NULL, `Name` TEXT NOT NULL, `NameMar` TEXT NOT NULL, `areaId` INTEGER NOT NULL, `cType` TEXT NOT NULL, `houseNumber` TEXT NOT NULL, `mobileno` TEXT NOT NULL, `wardId` INTEGER NOT NULL, `zoneId` INTEGER NOT NULL, `property_typeid` INTEGER NOT NULL)");
        // Keyed by the referenceId text instead of an autoincrement id, so a second row with the
        // same referenceId conflicts with the first. How that conflict ends depends on the insert
        // strategy of the DAO that writes here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `house_on_map_history` (`referenceId` TEXT NOT NULL, `latitude` TEXT, `longitude` TEXT, `gcType` INTEGER, PRIMARY KEY(`referenceId`))");
        // Also keyed by referenceId text, which allows only one stored entry per reference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `nearest_houses` (`referenceId` TEXT NOT NULL, `houseLat` TEXT NOT NULL, `houseLong` TEXT NOT NULL, `distance` TEXT NOT NULL, PRIMARY KEY(`referenceId`))");
        // The row key is the separate autoincrement id, so Property_Id may repeat or be null;
        // isChecked is the only required value column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `property_type_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Property_Id` INTEGER, `Property_Type` TEXT, `Property_Type_Mar` TEXT, `Property_Type_Hin` TEXT, `isChecked` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_travel_location_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)");
        // Room's bookkeeping table, which holds the schema identity hash read back on later opens.
        // It is created with the user tables, but dropAllTables does not drop it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE under a fixed id keeps exactly one row, so rerunning createAllTables
        // overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cd328e085b4452bab553ced090777cf7')");
      }

      // Room calls this when it rebuilds the database without a migration path. It drops the
      // twelve user tables, leaving room_master_table in place, and then tells each registered
      // callback through onDestructiveMigration that the data is gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user_table`");
        _db.execSQL("DROP TABLE IF EXISTS `garbage_collection_table`");
        _db.execSQL("DROP TABLE IF EXISTS `location_table`");
        _db.execSQL("DROP TABLE IF EXISTS `archived_table`");
        _db.execSQL("DROP TABLE IF EXISTS `gis_location_table`");
        _db.execSQL("DROP TABLE IF EXISTS `dump_yard_offline_trip_table`");
        _db.execSQL("DROP TABLE IF EXISTS `dump_yard_trip_table`");
        _db.execSQL("DROP TABLE IF EXISTS `emp_garbage_collctn_table`");
        _db.execSQL("DROP TABLE IF EXISTS `house_on_map_history`");
        _db.execSQL("DROP TABLE IF EXISTS `nearest_houses`");
        _db.execSQL("DROP TABLE IF EXISTS `property_type_table`");
        _db.execSQL("DROP TABLE IF EXISTS `user_travel_location_table`");
        // mCallbacks comes from the builder's callback list and can be null when none were added,
        // so it is checked before use.
        if (mCallbacks != null) {
          // The size is read once into _size, and callbacks are notified in list order, the same
          // order the builder received them.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so the tables already exist when user callbacks
      // see the database.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // The same null check applies here as in dropAllTables, because no callbacks may have been
        // registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set first because later queries through this RoomDatabase use this
        // handle.
        mDatabase = _db;
        // The invalidation tracker is set up on the open handle before any user callback runs, so
        // writes made from a callback are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes any full-text-search sync triggers before migrations run. This schema declares no
      // FTS tables, as the empty shadow-table map in createInvalidationTracker shows, so there may
      // be nothing to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because no FTS table is declared, so no triggers need to be restored after
      // migrating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read from the
      // live file, one table at a time in a fixed order. The method returns a failed result at the
      // first mismatch, so later tables go unchecked. A failed result carries the table name, its
      // entity class, and the expected and found descriptions for Room to report. Only when all
      // twelve match does it return a valid result.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // In each Column, the boolean is the NOT NULL flag and the integer is the column's
        // position in the primary key, with 0 meaning not part of it. Here userId has position 1
        // and is the only key column, matching PRIMARY KEY(`userId`) in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsUserTable = new HashMap<String, TableInfo.Column>(12);
        // The null argument is the expected default value; since none of the CREATE statements
        // give a DEFAULT, every column here expects null.
        _columnsUserTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("userTypeId", new TableInfo.Column("userTypeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("employeeType", new TableInfo.Column("employeeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("userNameMar", new TableInfo.Column("userNameMar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("employeeId", new TableInfo.Column("employeeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("userProfileImage", new TableInfo.Column("userProfileImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("userAddress", new TableInfo.Column("userAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("userMobileNo", new TableInfo.Column("userMobileNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("userBloodGroup", new TableInfo.Column("userBloodGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("userpartnerName", new TableInfo.Column("userpartnerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("userpartnerCode", new TableInfo.Column("userpartnerCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so both sets start empty. Adding either to an
        // entity needs matching entries here and in createAllTables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTable = new TableInfo("user_table", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable);
        // TableInfo.read inspects the live table's columns, keys and indices. If the table is
        // missing, the result cannot equal the expected description, so validation fails at this
        // table.
        final TableInfo _existingUserTable = TableInfo.read(_db, "user_table");
        // A single difference makes this false. For example, a column stored as TEXT but expected
        // as REAL, or a NOT NULL flag that differs, rejects the whole schema.
        if (!_infoUserTable.equals(_existingUserTable)) {
          return new RoomOpenHelper.ValidationResult(false, "user_table(com.talnetro.kotlinsbalibrary.common.model.UserData).\n"
                  + " Expected:\n" + _infoUserTable + "\n"
                  + " Found:\n" + _existingUserTable);
        }
        // The capacity of 21 equals the number of columns added below. It only sizes the map and
        // does not limit or check the entry count.
        final HashMap<String, TableInfo.Column> _columnsGarbageCollectionTable = new HashMap<String, TableInfo.Column>(21);
        // offlineId is the only key column, with position 1. AUTOINCREMENT is not part of the
        // check, only type, NOT NULL and key position.
        _columnsGarbageCollectionTable.put("offlineId", new TableInfo.Column("offlineId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarbageCollectionTable.put("referenceId", new TableInfo.Column("referenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarbageCollectionTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarbageCollectionTable.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarbageCollectionTable.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarbageCollectionTable.put("vehicleNumber", new TableInfo.Column("vehicleNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarbageCollectionTable.put("gcType", new TableInfo.Column("gcType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarbageCollectionTable.put("garbageType", new TableInfo.Column("garbageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarbageCollectionTable.put("gcDate", new TableInfo.Column("gcDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarbageCollectionTable.put("batteryStatus", new TableInfo.Column("batteryStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarbageCollectionTable.put("distance", new TableInfo.Column("distance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isLocation is NOT NULL while isOffline just below is nullable, as in the CREATE
        // statement. The location table flips this and requires isOffline.
        _columnsGarbageCollectionTable.put("isLocation", new TableInfo.Column("isLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarbageCollectionTable.put("isOffline", new TableInfo.Column("isOffline", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarbageCollectionTable.put("empType", new TableInfo.Column("empType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarbageCollectionTable.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarbageCollectionTable.put("gpBeforeImage", new TableInfo.Column("gpBeforeImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarbageCollectionTable.put("gpAfterImage", new TableInfo.Column("gpAfterImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarbageCollectionTable.put("gpBeforeImageTime", new TableInfo.Column("gpBeforeImageTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three weight columns are nullable TEXT here. Changing them to REAL to match the trip
        // table would make this check fail on existing files unless a migration rewrites the
        // table.
        _columnsGarbageCollectionTable.put("totalGcWeight", new TableInfo.Column("totalGcWeight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarbageCollectionTable.put("totalDryWeight", new TableInfo.Column("totalDryWeight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGarbageCollectionTable.put("totalWetWeight", new TableInfo.Column("totalWetWeight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGarbageCollectionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGarbageCollectionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGarbageCollectionTable = new TableInfo("garbage_collection_table", _columnsGarbageCollectionTable, _foreignKeysGarbageCollectionTable, _indicesGarbageCollectionTable);
        final TableInfo _existingGarbageCollectionTable = TableInfo.read(_db, "garbage_collection_table");
        if (!_infoGarbageCollectionTable.equals(_existingGarbageCollectionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "garbage_collection_table(com.talnetro.kotlinsbalibrary.ghantagadi.model.request.GarbageCollectionData).\n"
                  + " Expected:\n" + _infoGarbageCollectionTable + "\n"
                  + " Found:\n" + _existingGarbageCollectionTable);
        }
        // The map holds seven entries, one per column of location_table.
        final HashMap<String, TableInfo.Column> _columnsLocationTable = new HashMap<String, TableInfo.Column>(7);
        _columnsLocationTable.put("offlineId", new TableInfo.Column("offlineId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The latitude column of this table is named lat. Both the map key and the Column name
        // must use that spelling to match the live table.
        _columnsLocationTable.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("datetime", new TableInfo.Column("datetime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("distance", new TableInfo.Column("distance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTable.put("isOffline", new TableInfo.Column("isOffline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationTable = new TableInfo("location_table", _columnsLocationTable, _foreignKeysLocationTable, _indicesLocationTable);
        final TableInfo _existingLocationTable = TableInfo.read(_db, "location_table");
        if (!_infoLocationTable.equals(_existingLocationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "location_table(com.talnetro.kotlinsbalibrary.common.model.request.LocationApiRequest).\n"
                  + " Expected:\n" + _infoLocationTable + "\n"
                  + " Found:\n" + _existingLocationTable);
        }
        final HashMap<String, TableInfo.Column> _columnsArchivedTable = new HashMap<String, TableInfo.Column>(4);
        _columnsArchivedTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchivedTable.put("referenceId", new TableInfo.Column("referenceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchivedTable.put("errorMsg", new TableInfo.Column("errorMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArchivedTable.put("errorMsgMr", new TableInfo.Column("errorMsgMr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArchivedTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArchivedTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArchivedTable = new TableInfo("archived_table", _columnsArchivedTable, _foreignKeysArchivedTable, _indicesArchivedTable);
        final TableInfo _existingArchivedTable = TableInfo.read(_db, "archived_table");
        if (!_infoArchivedTable.equals(_existingArchivedTable)) {
          return new RoomOpenHelper.ValidationResult(false, "archived_table(com.talnetro.kotlinsbalibrary.common.ui.archived.ArchivedData).\n"
                  + " Expected:\n" + _infoArchivedTable + "\n"
                  + " Found:\n" + _existingArchivedTable);
        }
        // latitude and longitude are REAL and NOT NULL here, following this table's own CREATE
        // statement rather than the TEXT columns used elsewhere.
        final HashMap<String, TableInfo.Column> _columnsGisLocationTable = new HashMap<String, TableInfo.Column>(4);
        _columnsGisLocationTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGisLocationTable.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGisLocationTable.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGisLocationTable.put("startTs", new TableInfo.Column("startTs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGisLocationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGisLocationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGisLocationTable = new TableInfo("gis_location_table", _columnsGisLocationTable, _foreignKeysGisLocationTable, _indicesGisLocationTable);
        final TableInfo _existingGisLocationTable = TableInfo.read(_db, "gis_location_table");
        if (!_infoGisLocationTable.equals(_existingGisLocationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "gis_location_table(com.talnetro.kotlinsbalibrary.common.model.GisLatLong).\n"
                  + " Expected:\n" + _infoGisLocationTable + "\n"
                  + " Found:\n" + _existingGisLocationTable);
        }
        // All thirteen columns are NOT NULL, so every row written to this table must supply every
        // field.
        final HashMap<String, TableInfo.Column> _columnsDumpYardOfflineTripTable = new HashMap<String, TableInfo.Column>(13);
        _columnsDumpYardOfflineTripTable.put("offlineId", new TableInfo.Column("offlineId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDumpYardOfflineTripTable.put("transId", new TableInfo.Column("transId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDumpYardOfflineTripTable.put("startDateTime", new TableInfo.Column("startDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDumpYardOfflineTripTable.put("endDateTime", new TableInfo.Column("endDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDumpYardOfflineTripTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDumpYardOfflineTripTable.put("dyId", new TableInfo.Column("dyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // houseList is a single required TEXT column, so whatever holds the list must be reduced
        // to text before it is stored.
        _columnsDumpYardOfflineTripTable.put("houseList", new TableInfo.Column("houseList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDumpYardOfflineTripTable.put("tripNo", new TableInfo.Column("tripNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDumpYardOfflineTripTable.put("vehicleNumber", new TableInfo.Column("vehicleNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDumpYardOfflineTripTable.put("totalWetWeight", new TableInfo.Column("totalWetWeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDumpYardOfflineTripTable.put("totalDryWeight", new TableInfo.Column("totalDryWeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDumpYardOfflineTripTable.put("totalGcWeight", new TableInfo.Column("totalGcWeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDumpYardOfflineTripTable.put("totalNumberOfHouses", new TableInfo.Column("totalNumberOfHouses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDumpYardOfflineTripTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDumpYardOfflineTripTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDumpYardOfflineTripTable = new TableInfo("dump_yard_offline_trip_table", _columnsDumpYardOfflineTripTable, _foreignKeysDumpYardOfflineTripTable, _indicesDumpYardOfflineTripTable);
        final TableInfo _existingDumpYardOfflineTripTable = TableInfo.read(_db, "dump_yard_offline_trip_table");
        if (!_infoDumpYardOfflineTripTable.equals(_existingDumpYardOfflineTripTable)) {
          return new RoomOpenHelper.ValidationResult(false, "dump_yard_offline_trip_table(com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.model.TripRequest).\n"
                  + " Expected:\n" + _infoDumpYardOfflineTripTable + "\n"
                  + " Found:\n" + _existingDumpYardOfflineTripTable);
        }
        // startDateTime is the only nullable column here; id and houseId are required.
        final HashMap<String, TableInfo.Column> _columnsDumpYardTripTable = new HashMap<String, TableInfo.Column>(3);
        _columnsDumpYardTripTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDumpYardTripTable.put("houseId", new TableInfo.Column("houseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDumpYardTripTable.put("startDateTime", new TableInfo.Column("startDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDumpYardTripTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDumpYardTripTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDumpYardTripTable = new TableInfo("dump_yard_trip_table", _columnsDumpYardTripTable, _foreignKeysDumpYardTripTable, _indicesDumpYardTripTable);
        final TableInfo _existingDumpYardTripTable = TableInfo.read(_db, "dump_yard_trip_table");
        if (!_infoDumpYardTripTable.equals(_existingDumpYardTripTable)) {
          return new RoomOpenHelper.ValidationResult(false, "dump_yard_trip_table(com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.model.TripHouseData).\n"
                  + " Expected:\n" + _infoDumpYardTripTable + "\n"
                  + " Found:\n" + _existingDumpYardTripTable);
        }
        // The map holds twenty-two entries, the largest table in the schema, and every column
        // except referenceImage and HouseImage is required.
        final HashMap<String, TableInfo.Column> _columnsEmpGarbageCollctnTable = new HashMap<String, TableInfo.Column>(22);
        _columnsEmpGarbageCollctnTable.put("offlineId", new TableInfo.Column("offlineId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpGarbageCollctnTable.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpGarbageCollctnTable.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpGarbageCollctnTable.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpGarbageCollctnTable.put("gcType", new TableInfo.Column("gcType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpGarbageCollctnTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpGarbageCollctnTable.put("referenceId", new TableInfo.Column("referenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpGarbageCollctnTable.put("referenceImage", new TableInfo.Column("referenceImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // HouseImage keeps its capital first letter. A Column named houseImage would not match the
        // live name and would fail validation.
        _columnsEmpGarbageCollctnTable.put("HouseImage", new TableInfo.Column("HouseImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpGarbageCollctnTable.put("geom", new TableInfo.Column("geom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpGarbageCollctnTable.put("createTs", new TableInfo.Column("createTs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpGarbageCollctnTable.put("newConstruction", new TableInfo.Column("newConstruction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpGarbageCollctnTable.put("Address", new TableInfo.Column("Address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpGarbageCollctnTable.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpGarbageCollctnTable.put("NameMar", new TableInfo.Column("NameMar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpGarbageCollctnTable.put("areaId", new TableInfo.Column("areaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpGarbageCollctnTable.put("cType", new TableInfo.Column("cType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpGarbageCollctnTable.put("houseNumber", new TableInfo.Column("houseNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpGarbageCollctnTable.put("mobileno", new TableInfo.Column("mobileno", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpGarbageCollctnTable.put("wardId", new TableInfo.Column("wardId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpGarbageCollctnTable.put("zoneId", new TableInfo.Column("zoneId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // property_typeid is a required INTEGER. Nothing in this schema links it to
        // property_type_table, since no foreign keys are declared.
        _columnsEmpGarbageCollctnTable.put("property_typeid", new TableInfo.Column("property_typeid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmpGarbageCollctnTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmpGarbageCollctnTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmpGarbageCollctnTable = new TableInfo("emp_garbage_collctn_table", _columnsEmpGarbageCollctnTable, _foreignKeysEmpGarbageCollctnTable, _indicesEmpGarbageCollctnTable);
        final TableInfo _existingEmpGarbageCollctnTable = TableInfo.read(_db, "emp_garbage_collctn_table");
        if (!_infoEmpGarbageCollctnTable.equals(_existingEmpGarbageCollctnTable)) {
          return new RoomOpenHelper.ValidationResult(false, "emp_garbage_collctn_table(com.talnetro.kotlinsbalibrary.housescanify.model.request.EmpGarbageCollectionRequest).\n"
                  + " Expected:\n" + _infoEmpGarbageCollctnTable + "\n"
                  + " Found:\n" + _existingEmpGarbageCollctnTable);
        }
        // As in user_table and nearest_houses, the key here is a TEXT column with position 1
        // instead of an autoincrement integer.
        final HashMap<String, TableInfo.Column> _columnsHouseOnMapHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsHouseOnMapHistory.put("referenceId", new TableInfo.Column("referenceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseOnMapHistory.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseOnMapHistory.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // gcType is a nullable INTEGER here but a required TEXT in the two collection tables, so
        // the same name holds different types per table.
        _columnsHouseOnMapHistory.put("gcType", new TableInfo.Column("gcType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHouseOnMapHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHouseOnMapHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHouseOnMapHistory = new TableInfo("house_on_map_history", _columnsHouseOnMapHistory, _foreignKeysHouseOnMapHistory, _indicesHouseOnMapHistory);
        final TableInfo _existingHouseOnMapHistory = TableInfo.read(_db, "house_on_map_history");
        if (!_infoHouseOnMapHistory.equals(_existingHouseOnMapHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "house_on_map_history(com.talnetro.kotlinsbalibrary.housescanify.model.EmpHouseOnMap).\n"
                  + " Expected:\n" + _infoHouseOnMapHistory + "\n"
                  + " Found:\n" + _existingHouseOnMapHistory);
        }
        // All four columns are required, and referenceId is the key, so each reference has at most
        // one stored nearest-house entry.
        final HashMap<String, TableInfo.Column> _columnsNearestHouses = new HashMap<String, TableInfo.Column>(4);
        _columnsNearestHouses.put("referenceId", new TableInfo.Column("referenceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearestHouses.put("houseLat", new TableInfo.Column("houseLat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearestHouses.put("houseLong", new TableInfo.Column("houseLong", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearestHouses.put("distance", new TableInfo.Column("distance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNearestHouses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNearestHouses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNearestHouses = new TableInfo("nearest_houses", _columnsNearestHouses, _foreignKeysNearestHouses, _indicesNearestHouses);
        final TableInfo _existingNearestHouses = TableInfo.read(_db, "nearest_houses");
        if (!_infoNearestHouses.equals(_existingNearestHouses)) {
          return new RoomOpenHelper.ValidationResult(false, "nearest_houses(com.talnetro.kotlinsbalibrary.common.model.response.NearestLatLng).\n"
                  + " Expected:\n" + _infoNearestHouses + "\n"
                  + " Found:\n" + _existingNearestHouses);
        }
        // id is the key; Property_Id and the three label columns may be null, and only isChecked
        // is required.
        final HashMap<String, TableInfo.Column> _columnsPropertyTypeTable = new HashMap<String, TableInfo.Column>(6);
        _columnsPropertyTypeTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyTypeTable.put("Property_Id", new TableInfo.Column("Property_Id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyTypeTable.put("Property_Type", new TableInfo.Column("Property_Type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyTypeTable.put("Property_Type_Mar", new TableInfo.Column("Property_Type_Mar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyTypeTable.put("Property_Type_Hin", new TableInfo.Column("Property_Type_Hin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isChecked is stored as a required INTEGER, so a boolean field on the entity is written
        // as a number.
        _columnsPropertyTypeTable.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPropertyTypeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPropertyTypeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPropertyTypeTable = new TableInfo("property_type_table", _columnsPropertyTypeTable, _foreignKeysPropertyTypeTable, _indicesPropertyTypeTable);
        final TableInfo _existingPropertyTypeTable = TableInfo.read(_db, "property_type_table");
        if (!_infoPropertyTypeTable.equals(_existingPropertyTypeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "property_type_table(com.talnetro.kotlinsbalibrary.housescanify.model.response.PropertyType).\n"
                  + " Expected:\n" + _infoPropertyTypeTable + "\n"
                  + " Found:\n" + _existingPropertyTypeTable);
        }
        // This is the last table checked, and only two value columns besides the key. A mismatch
        // in any earlier table returns before reaching here.
        final HashMap<String, TableInfo.Column> _columnsUserTravelLocationTable = new HashMap<String, TableInfo.Column>(3);
        _columnsUserTravelLocationTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTravelLocationTable.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTravelLocationTable.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTravelLocationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTravelLocationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTravelLocationTable = new TableInfo("user_travel_location_table", _columnsUserTravelLocationTable, _foreignKeysUserTravelLocationTable, _indicesUserTravelLocationTable);
        final TableInfo _existingUserTravelLocationTable = TableInfo.read(_db, "user_travel_location_table");
        if (!_infoUserTravelLocationTable.equals(_existingUserTravelLocationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "user_travel_location_table(com.talnetro.kotlinsbalibrary.ghantagadi.model.UserTravelLoc).\n"
                  + " Expected:\n" + _infoUserTravelLocationTable + "\n"
                  + " Found:\n" + _existingUserTravelLocationTable);
        }
        // Reached only when all twelve tables match, so there is no message to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cd328e085b4452bab553ced090777cf7", "feb5c6b4c82aaa443f36c122edb528a7");
    // The SQLite helper gets the context and database name from the Room configuration and uses
    // the RoomOpenHelper above as its callback. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration picks the helper implementation. This method only wires
    // it up and returns it; opening happens later, when a database handle is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers all twelve tables for change tracking, so observers of any of them are told after
  // writes commit. The two empty maps mean there are no FTS shadow tables and no views to follow.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names must equal the names in createAllTables; a table left out here would not
    // notify its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_table","garbage_collection_table","location_table","archived_table","gis_location_table","dump_yard_offline_trip_table","dump_yard_trip_table","emp_garbage_collctn_table","house_on_map_history","nearest_houses","property_type_table","user_travel_location_table");
  }

  // Empties every table inside one transaction while keeping the tables themselves. Afterwards it
  // checkpoints the write-ahead log and vacuums, so the file can shrink.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // twelve deletes plus VACUUM can block for long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the RoomDatabase transaction methods, not _db directly. If any DELETE throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every delete, so a
      // partial clear never commits.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_table`");
      _db.execSQL("DELETE FROM `garbage_collection_table`");
      _db.execSQL("DELETE FROM `location_table`");
      _db.execSQL("DELETE FROM `archived_table`");
      _db.execSQL("DELETE FROM `gis_location_table`");
      _db.execSQL("DELETE FROM `dump_yard_offline_trip_table`");
      _db.execSQL("DELETE FROM `dump_yard_trip_table`");
      _db.execSQL("DELETE FROM `emp_garbage_collctn_table`");
      _db.execSQL("DELETE FROM `house_on_map_history`");
      _db.execSQL("DELETE FROM `nearest_houses`");
      _db.execSQL("DELETE FROM `property_type_table`");
      _db.execSQL("DELETE FROM `user_travel_location_table`");
      // Marks success only after all twelve deletes have run.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so the transaction is always closed, and the checkpoint
      // and vacuum steps run even when a delete failed.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file. The cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open, as when clearAllTables is called from inside another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the twelve DAO interfaces to the converter classes its implementation declares.
  // Room can then match them against converters passed to the builder before any DAO is used.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDetailsDao.class, UserDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserTravelLocDao.class, UserTravelLocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NearestLatLngDao.class, NearestLatLngDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GarbageCollectionDao.class, GarbageCollectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArchivedDao.class, ArchivedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GisLocDao.class, GisLocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TripDao.class, TripDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TripHouseDao.class, TripHouseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmpGcDao.class, EmpGcDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmpHouseOnMapDao.class, EmpHouseOnMapDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PropertyTypeDao.class, PropertyTypeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed; a new empty set is returned on each call.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are defined, so an upgrade from an older version relies on migrations
    // added to the builder or on a destructive rebuild.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked lazy init: the unlocked read serves the common case, and the second null check
  // inside the lock stops two threads that both saw null from building two instances. The lock is
  // this database object, shared by all twelve getters, so first calls to different getters
  // briefly wait on each other.
  @Override
  public UserDetailsDao userDetailsDao() {
    if (_userDetailsDao != null) {
      return _userDetailsDao;
    } else {
      synchronized(this) {
        if(_userDetailsDao == null) {
          // The DAO is built with this database, so it runs its queries through this instance;
          // construction happens at most once per database object.
          _userDetailsDao = new UserDetailsDao_Impl(this);
        }
        return _userDetailsDao;
      }
    }
  }

  // Same double-checked pattern as userDetailsDao, caching into _userTravelLocDao.
  @Override
  public UserTravelLocDao userTravelLocDao() {
    if (_userTravelLocDao != null) {
      return _userTravelLocDao;
    } else {
      synchronized(this) {
        if(_userTravelLocDao == null) {
          _userTravelLocDao = new UserTravelLocDao_Impl(this);
        }
        return _userTravelLocDao;
      }
    }
  }

  // Same pattern, caching into _nearestLatLngDao; after the first call the lock is never taken
  // again for this getter.
  @Override
  public NearestLatLngDao nearestLatLngDao() {
    if (_nearestLatLngDao != null) {
      return _nearestLatLngDao;
    } else {
      synchronized(this) {
        if(_nearestLatLngDao == null) {
          _nearestLatLngDao = new NearestLatLngDao_Impl(this);
        }
        return _nearestLatLngDao;
      }
    }
  }

  // Same pattern, caching into _garbageCollectionDao.
  @Override
  public GarbageCollectionDao garbageCollectionDao() {
    if (_garbageCollectionDao != null) {
      return _garbageCollectionDao;
    } else {
      synchronized(this) {
        if(_garbageCollectionDao == null) {
          _garbageCollectionDao = new GarbageCollectionDao_Impl(this);
        }
        return _garbageCollectionDao;
      }
    }
  }

  // Same pattern, caching into _locationDao.
  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  // Same pattern, caching into _archivedDao.
  @Override
  public ArchivedDao archivedDao() {
    if (_archivedDao != null) {
      return _archivedDao;
    } else {
      synchronized(this) {
        if(_archivedDao == null) {
          _archivedDao = new ArchivedDao_Impl(this);
        }
        return _archivedDao;
      }
    }
  }

  // The getter name comes from SbaDatabase, while the cached field and implementation class use
  // the shorter GisLoc spelling.
  @Override
  public GisLocDao gisLocationDao() {
    if (_gisLocDao != null) {
      return _gisLocDao;
    } else {
      synchronized(this) {
        if(_gisLocDao == null) {
          _gisLocDao = new GisLocDao_Impl(this);
        }
        return _gisLocDao;
      }
    }
  }

  // Same pattern, caching into _tripDao.
  @Override
  public TripDao tripDao() {
    if (_tripDao != null) {
      return _tripDao;
    } else {
      synchronized(this) {
        if(_tripDao == null) {
          _tripDao = new TripDao_Impl(this);
        }
        return _tripDao;
      }
    }
  }

  // Same pattern, caching into _tripHouseDao.
  @Override
  public TripHouseDao tripHouseDao() {
    if (_tripHouseDao != null) {
      return _tripHouseDao;
    } else {
      synchronized(this) {
        if(_tripHouseDao == null) {
          _tripHouseDao = new TripHouseDao_Impl(this);
        }
        return _tripHouseDao;
      }
    }
  }

  // Same pattern, caching into _empGcDao.
  @Override
  public EmpGcDao empGcDao() {
    if (_empGcDao != null) {
      return _empGcDao;
    } else {
      synchronized(this) {
        if(_empGcDao == null) {
          _empGcDao = new EmpGcDao_Impl(this);
        }
        return _empGcDao;
      }
    }
  }

  // Same pattern, caching into _empHouseOnMapDao.
  @Override
  public EmpHouseOnMapDao empHouseOnMapDao() {
    if (_empHouseOnMapDao != null) {
      return _empHouseOnMapDao;
    } else {
      synchronized(this) {
        if(_empHouseOnMapDao == null) {
          _empHouseOnMapDao = new EmpHouseOnMapDao_Impl(this);
        }
        return _empHouseOnMapDao;
      }
    }
  }

  // Same pattern, caching into _propertyTypeDao, the last of the twelve getters.
  @Override
  public PropertyTypeDao propertyTypeDao() {
    if (_propertyTypeDao != null) {
      return _propertyTypeDao;
    } else {
      synchronized(this) {
        if(_propertyTypeDao == null) {
          _propertyTypeDao = new PropertyTypeDao_Impl(this);
        }
        return _propertyTypeDao;
      }
    }
  }
}
