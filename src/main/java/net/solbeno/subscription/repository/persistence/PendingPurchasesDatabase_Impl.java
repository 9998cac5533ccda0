/*
 * Builds and checks the SQLite database behind PendingPurchasesDatabase: one pending_purchases
 * table keyed by purchase token, holding each purchase's sku. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates, drops, validates and opens the schema, and forwards each
 * event to the registered callbacks. onOpen also records the open database and starts the
 * invalidation tracker, which createInvalidationTracker limits to pending_purchases.
 * clearAllTables empties the table, and pendingPurchasesDao hands out one shared DAO that it
 * builds on first use.
 */
package net.solbeno.subscription.repository.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

/**
 * Room implementation of PendingPurchasesDatabase holding one table, pending_purchases, at schema
 * version 1.
 */
public final class PendingPurchasesDatabase_Impl extends PendingPurchasesDatabase {
  /**
   * Written once, under the lock in pendingPurchasesDao. It is volatile so that a thread which
   * sees it non-null also sees the fully built DAO.
   */
  private volatile PendingPurchasesDao _pendingPurchasesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. When RoomOpenHelper opens an existing file, it compares the
    // identity hash passed after the delegate with the one stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // token is the primary key, so a token is stored at most once, and neither column takes
        // null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pending_purchases` (`token` TEXT NOT NULL, `sku` TEXT NOT NULL, PRIMARY KEY(`token`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row holding the hash, so creating the tables again
        // overwrites it rather than failing.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '56868a99adacdc78cfec7171b124c547')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `pending_purchases`");
        // mCallbacks is null when no callbacks were registered, so every forwarding loop checks it
        // first.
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
        // Stored before the tracker starts and before the callbacks run, so both already see the
        // open database.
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
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsPendingPurchases = new HashMap<String, TableInfo.Column>(2);
        // true matches NOT NULL. The 1 gives token position one in the primary key, and the 0 on
        // sku leaves it out of the key.
        _columnsPendingPurchases.put("token", new TableInfo.Column("token", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingPurchases.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingPurchases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingPurchases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingPurchases = new TableInfo("pending_purchases", _columnsPendingPurchases, _foreignKeysPendingPurchases, _indicesPendingPurchases);
        final TableInfo _existingPendingPurchases = TableInfo.read(db, "pending_purchases");
        // Any difference in columns, types, nullability, key, foreign keys or indices fails
        // validation. The message carries both descriptions for RoomOpenHelper to report.
        if (! _infoPendingPurchases.equals(_existingPendingPurchases)) {
          return new RoomOpenHelper.ValidationResult(false, "pending_purchases(net.solbeno.subscription.repository.persistence.PendingPurchase).\n"
                  + " Expected:\n" + _infoPendingPurchases + "\n"
                  + " Found:\n" + _existingPendingPurchases);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "56868a99adacdc78cfec7171b124c547", "808ccedb26cf5429cbcc5dba4d8bc7ee");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the builder, not this class, chooses the SQLite
    // implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables and no views, so the tracker observes only pending_purchases.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pending_purchases");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread, because the delete, checkpoint and VACUUM below block on disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `pending_purchases`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction whether or not the delete succeeded. The checkpoint folds the
      // write-ahead log back into the file, and the query's cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO class, so each converter the DAO needs can be checked against those supplied.
    _typeConvertersMap.put(PendingPurchasesDao.class, PendingPurchasesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public PendingPurchasesDao pendingPurchasesDao() {
    // Double-checked locking: the unlocked read serves every call after the first. The second
    // check inside the lock stops two threads from each building a DAO.
    if (_pendingPurchasesDao != null) {
      return _pendingPurchasesDao;
    } else {
      synchronized(this) {
        if(_pendingPurchasesDao == null) {
          _pendingPurchasesDao = new PendingPurchasesDao_Impl(this);
        }
        return _pendingPurchasesDao;
      }
    }
  }
}
