/*
 * Supplies Room with what it needs to open and check the database file. It provides an open helper
 * whose callback creates, drops, validates and opens the single watch-history table, an
 * invalidation tracker for that table, and a clearAllTables that empties it. Control runs from the
 * builder into createOpenHelper, then into the delegate callbacks when the file is opened; onOpen
 * stores the handle and starts invalidation tracking before user callbacks run. The DAO is built
 * lazily and then shared. The converter, auto-migration and spec lists tell Room what the builder
 * must provide, and only the DAO's converter list can be non-empty.
 */
package com.meizu.galtanor.repo.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.watch.dao.WatchHistoryDao;
import app.watch.dao.WatchPostDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of GaltaNorDatabase, found by Room.databaseBuilder as the class named after
 * the database with the _Impl suffix. It creates and checks the watch history table at version 5
 * and hands out WatchPostDaoImpl. SearchHistory declares no columns, so it has no table here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GaltaNorDatabase_Impl extends GaltaNorDatabase {
  // Volatile so that a DAO published inside the synchronized block is seen fully built by threads
  // that read it without locking.
  private volatile WatchHistoryDao _watchHistoryDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 5 is compared with the version stored in the file. When they differ, Room migrates
    // using the builder's configuration, and the result must then pass onValidateSchema below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only for a new file or after a destructive reset. Column order, types and NOT NULL
        // flags here must match the map in onValidateSchema, or a fresh database would fail its
        // own check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `galtanor_watch_post_history` (`id` INTEGER NOT NULL, `watchTime` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `content` TEXT NOT NULL, `format` INTEGER NOT NULL, `forumId` INTEGER NOT NULL, `forumName` TEXT, `location` TEXT, `locationId` INTEGER NOT NULL, `title` TEXT, `comments` TEXT, `liked` INTEGER, `status` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `member` TEXT, `createTime` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, `city` TEXT, `chpCommentCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `pics` TEXT, `videos` TEXT, `poll` TEXT, `polledIds` TEXT, `enter` TEXT, `deviceName` TEXT, `markId` INTEGER NOT NULL, `invisible` INTEGER NOT NULL, `topicIds` TEXT, `collected` INTEGER, `favCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash. On later opens, Room compares it with the hashes
        // passed after this delegate, and a mismatch without a migration stops the open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '10ae643fd2988db3edfae73aa4f8b89a')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the data table is dropped; room_master_table is kept and rewritten by
        // createAllTables. Callbacks are told afterwards so they can react to the lost data.
        db.execSQL("DROP TABLE IF EXISTS `galtanor_watch_post_history`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set and the tracker started before user callbacks run, since those
        // callbacks may query through this database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before migrations change tables. createAllTables
        // defines no FTS table, so there are normally none to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsGaltanorWatchPostHistory = new HashMap<String, TableInfo.Column>(32);
        // The arguments are name, SQL type, not-null, primary-key position and default. For
        // example, id is INTEGER NOT NULL at key position 1, while forumName is TEXT, nullable,
        // and at position 0, meaning it is not part of the key.
        _columnsGaltanorWatchPostHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("watchTime", new TableInfo.Column("watchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("format", new TableInfo.Column("format", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("forumId", new TableInfo.Column("forumId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("forumName", new TableInfo.Column("forumName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("liked", new TableInfo.Column("liked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("viewCount", new TableInfo.Column("viewCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("member", new TableInfo.Column("member", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("chpCommentCount", new TableInfo.Column("chpCommentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("pics", new TableInfo.Column("pics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("videos", new TableInfo.Column("videos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("poll", new TableInfo.Column("poll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("polledIds", new TableInfo.Column("polledIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("enter", new TableInfo.Column("enter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("markId", new TableInfo.Column("markId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("invisible", new TableInfo.Column("invisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("topicIds", new TableInfo.Column("topicIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("collected", new TableInfo.Column("collected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaltanorWatchPostHistory.put("favCount", new TableInfo.Column("favCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGaltanorWatchPostHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGaltanorWatchPostHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGaltanorWatchPostHistory = new TableInfo("galtanor_watch_post_history", _columnsGaltanorWatchPostHistory, _foreignKeysGaltanorWatchPostHistory, _indicesGaltanorWatchPostHistory);
        final TableInfo _existingGaltanorWatchPostHistory = TableInfo.read(db, "galtanor_watch_post_history");
        // The expected shape is compared with the table as read from the file. A drifted schema,
        // for example one missing the favCount column, returns a failure whose message prints both
        // shapes.
        if (!_infoGaltanorWatchPostHistory.equals(_existingGaltanorWatchPostHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "galtanor_watch_post_history(data.history.WatchPostHistory).\n"
                  + " Expected:\n" + _infoGaltanorWatchPostHistory + "\n"
                  + " Found:\n" + _existingGaltanorWatchPostHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "10ae643fd2988db3edfae73aa4f8b89a", "10ae643fd2988db3edfae73aa4f8b89a");
    // Wraps the Room callback in a plain SQLite open-helper configuration. config.name selects the
    // file, and the factory from config decides the concrete helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. Only
    // galtanor_watch_post_history is tracked, so observers can subscribe to that name alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "galtanor_watch_post_history");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the RoomDatabase transaction methods rather than _db directly, so Room's own
      // transaction and invalidation handling stays in step with the delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `galtanor_watch_post_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens whether or not the delete succeeded. The checkpoint writes
      // the write-ahead log back into the main file before the file is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that every converter class listed for a DAO was supplied to the builder. The
    // list comes from WatchPostDaoImpl, so the two stay in step.
    _typeConvertersMap.put(WatchHistoryDao.class, WatchPostDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations or specs are declared, so version changes rely only on migrations given
    // to the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public WatchHistoryDao getPostHistoryDao() {
    // Double-checked locking: the volatile read skips the lock once the DAO is set, and the second
    // check inside synchronized makes concurrent first callers share one WatchPostDaoImpl.
    if (_watchHistoryDao != null) {
      return _watchHistoryDao;
    } else {
      synchronized(this) {
        if(_watchHistoryDao == null) {
          _watchHistoryDao = new WatchPostDaoImpl(this);
        }
        return _watchHistoryDao;
      }
    }
  }
}
