/*
 * Sets up the Room database that stores one row of episode progress per episode, keyed by episode
 * UUID. createOpenHelper wires a delegate that creates, drops, opens and validates the single
 * EpisodeProgressEntry table, then hands that delegate to the configured SQLite helper factory.
 * The invalidation tracker watches that same table, clearAllTables empties it, and
 * episodeProgressDao lazily builds one DAO that all callers then share.
 */
package net.solbeno.episodeprogress.impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EpisodeProgressDatabase_Impl extends EpisodeProgressDatabase {
  /**
   * Volatile so that a DAO published by one thread inside the synchronized block is seen fully
   * built by threads that read it without locking.
   */
  private volatile EpisodeProgressDao _episodeProgressDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 3; the first hash string passed after it must equal the
    // one createAllTables writes into room_master_table, and the helper checks the stored value
    // against these hashes when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The table has 20 columns and episodeUuid is its only primary key, so two rows can never
        // share an episode UUID; every column prefixed story_ is nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EpisodeProgressEntry` (`type` TEXT NOT NULL, `episodeUuid` TEXT NOT NULL, `episodeTitle` TEXT, `episodeIdentifier` TEXT, `storyUuid` TEXT NOT NULL, `position` INTEGER NOT NULL, `totalMessages` INTEGER, `isReadingInProgress` INTEGER NOT NULL, `startedTimestamp` INTEGER NOT NULL, `lastAccessedTimestamp` INTEGER NOT NULL, `lastCompletedTimestamp` INTEGER, `audioProgress` INTEGER, `audioDuration` INTEGER, `story_title` TEXT, `story_description` TEXT, `story_imageUrl` TEXT, `story_imageMicrothumb` TEXT, `story_thumbImageUrl` TEXT, `story_thumbImageMicrothumb` TEXT, `story_types` TEXT, PRIMARY KEY(`episodeUuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for the fixed id, so creating the tables again
        // overwrites the stored identity hash rather than adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b630b786bab63be76123bf39822180a9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the entry table is dropped; registered callbacks are then told that a destructive
        // migration discarded the data.
        db.execSQL("DROP TABLE IF EXISTS `EpisodeProgressEntry`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The open database is stored and the invalidation tracker is initialised before any user
        // callback runs, so those callbacks see a fully prepared database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers before a migration runs; this schema itself
        // declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsEpisodeProgressEntry = new HashMap<String, TableInfo.Column>(20);
        _columnsEpisodeProgressEntry.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The 1 marks episodeUuid as the first and only primary key column, and the 0 on every
        // other column means it is not part of the key; each boolean is the NOT NULL flag and
        // matches the CREATE statement.
        _columnsEpisodeProgressEntry.put("episodeUuid", new TableInfo.Column("episodeUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeProgressEntry.put("episodeTitle", new TableInfo.Column("episodeTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeProgressEntry.put("episodeIdentifier", new TableInfo.Column("episodeIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeProgressEntry.put("storyUuid", new TableInfo.Column("storyUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeProgressEntry.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeProgressEntry.put("totalMessages", new TableInfo.Column("totalMessages", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeProgressEntry.put("isReadingInProgress", new TableInfo.Column("isReadingInProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeProgressEntry.put("startedTimestamp", new TableInfo.Column("startedTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeProgressEntry.put("lastAccessedTimestamp", new TableInfo.Column("lastAccessedTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeProgressEntry.put("lastCompletedTimestamp", new TableInfo.Column("lastCompletedTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeProgressEntry.put("audioProgress", new TableInfo.Column("audioProgress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeProgressEntry.put("audioDuration", new TableInfo.Column("audioDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeProgressEntry.put("story_title", new TableInfo.Column("story_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeProgressEntry.put("story_description", new TableInfo.Column("story_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeProgressEntry.put("story_imageUrl", new TableInfo.Column("story_imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeProgressEntry.put("story_imageMicrothumb", new TableInfo.Column("story_imageMicrothumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeProgressEntry.put("story_thumbImageUrl", new TableInfo.Column("story_thumbImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeProgressEntry.put("story_thumbImageMicrothumb", new TableInfo.Column("story_thumbImageMicrothumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpisodeProgressEntry.put("story_types", new TableInfo.Column("story_types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The entity declares no foreign keys and no indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisodeProgressEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpisodeProgressEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpisodeProgressEntry = new TableInfo("EpisodeProgressEntry", _columnsEpisodeProgressEntry, _foreignKeysEpisodeProgressEntry, _indicesEpisodeProgressEntry);
        final TableInfo _existingEpisodeProgressEntry = TableInfo.read(db, "EpisodeProgressEntry");
        // Any difference fails validation, for example a column stored as TEXT instead of INTEGER
        // or a column whose nullability changed; the message prints the expected and the found
        // shape one after the other.
        if (!_infoEpisodeProgressEntry.equals(_existingEpisodeProgressEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "EpisodeProgressEntry(net.solbeno.episodeprogress.impl.model.EpisodeProgressEntry).\n"
                  + " Expected:\n" + _infoEpisodeProgressEntry + "\n"
                  + " Found:\n" + _existingEpisodeProgressEntry);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b630b786bab63be76123bf39822180a9", "26ceca9165b8e34c595eb68d8fc2b390");
    // The helper opens the database under configuration.name with the callback above; the concrete
    // helper comes from whichever factory the configuration supplies.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and the tracker watches
    // only the entry table, by name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EpisodeProgressEntry");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below block
    // on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, so it removes either every row or none.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `EpisodeProgressEntry`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending changes into the main
      // file; the cursor is wanted only for that side effect and is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection; it then shrinks the file by dropping the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO class to the converter classes its implementation reports as required, so Room
    // can match them against the converters supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EpisodeProgressDao.class, EpisodeProgressDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public EpisodeProgressDao episodeProgressDao() {
    // Fast path without locking once the DAO exists; otherwise the check repeats under the lock,
    // so two threads racing here still end up sharing one instance.
    if (_episodeProgressDao != null) {
      return _episodeProgressDao;
    } else {
      synchronized(this) {
        if(_episodeProgressDao == null) {
          _episodeProgressDao = new EpisodeProgressDao_Impl(this);
        }
        return _episodeProgressDao;
      }
    }
  }
}
