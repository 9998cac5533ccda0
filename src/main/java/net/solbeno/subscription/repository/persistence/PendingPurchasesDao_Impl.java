/*
 * Stores pending purchases in the pending_purchases table, keyed by token. Writes go through
 * insertion and deletion adapters prepared in the constructor. Each write runs in its own
 * transaction, and only when the returned Completable is subscribed. Reads return a Single that
 * queries on subscription and maps each row back to a PendingPurchase. Token and StockKeepingUnit
 * cross the database boundary as strings through the one Converters instance, in both directions.
 */
package net.solbeno.subscription.repository.persistence;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import net.solbeno.subscription.StockKeepingUnit;
import net.solbeno.subscription.Token;

public final class PendingPurchasesDao_Impl implements PendingPurchasesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PendingPurchase> __insertionAdapterOfPendingPurchase;

  /**
   * The same Converters instance serves both adapters and both queries. The string written for a
   * token is therefore produced the same way as the one matched by delete and lookup.
   */
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<PendingPurchase> __deletionAdapterOfPendingPurchase;

  public PendingPurchasesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPendingPurchase = new EntityInsertionAdapter<PendingPurchase>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes inserting an existing token overwrite that row's sku instead of
        // failing, leaving one row per token.
        return "INSERT OR REPLACE INTO `pending_purchases` (`token`,`sku`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingPurchase value) {
        final String _tmp = __converters.tokenToString(value.getToken());
        // A null converter result is bound as SQL NULL rather than throwing at bind time.
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __converters.stockKeepingUnitToString(value.getSku());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfPendingPurchase = new EntityDeletionOrUpdateAdapter<PendingPurchase>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on token only, so deleting a purchase removes its row whatever sku the
        // passed object carries.
        return "DELETE FROM `pending_purchases` WHERE `token` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingPurchase value) {
        final String _tmp = __converters.tokenToString(value.getToken());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
  }

  @Override
  public Completable insertPendingPurchase(final PendingPurchase purchase) {
    // Nothing runs until subscription. The insert commits only if it returns normally; an
    // exception skips setTransactionSuccessful, so endTransaction rolls back and the subscriber
    // gets the error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPendingPurchase.insert(purchase);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deletePendingPurchases(final List<PendingPurchase> purchases) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the delete once per purchase inside this one
          // transaction, so either all listed tokens are removed or none are. An empty list
          // commits with no change, and a token with no row deletes nothing without error.
          __deletionAdapterOfPendingPurchase.handleMultiple(purchases);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<PendingPurchase>> pendingPurchases() {
    // The SQL is fixed and takes no arguments, hence zero bind slots in acquire.
    final String _sql = "SELECT * FROM pending_purchases";
    // The statement is acquired once when the method is called and reused on every subscription of
    // the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PendingPurchase>>() {
      @Override
      public List<PendingPurchase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          // The list is sized from the row count. An empty table yields an empty list, not an
          // error, unlike pendingPurchaseByToken.
          final List<PendingPurchase> _result = new ArrayList<PendingPurchase>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PendingPurchase _item;
            final Token _tmpToken;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfToken);
            }
            // NULL column values reach the converter as null. What it returns for null decides the
            // Token handed to PendingPurchase.
            _tmpToken = __converters.stringToToken(_tmp);
            final StockKeepingUnit _tmpSku;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSku);
            }
            _tmpSku = __converters.stringToStockKeepingUnit(_tmp_1);
            _item = new PendingPurchase(_tmpToken,_tmpSku);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing in finalize ties the pooled statement to the callable's lifetime, since the
      // Single may be subscribed more than once.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No row with the token fails the Single with EmptyResultSetException.
   */
  @Override
  public Single<PendingPurchase> pendingPurchaseByToken(final Token token) {
    final String _sql = "SELECT * FROM pending_purchases where token = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The token is converted and bound at call time. The argument is fixed in the statement before
    // any subscription and reused by every subscription.
    final String _tmp = __converters.tokenToString(token);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return RxRoom.createSingle(new Callable<PendingPurchase>() {
      @Override
      public PendingPurchase call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final PendingPurchase _result;
          // Only the first matching row is read; any further rows with the same token are ignored.
          if(_cursor.moveToFirst()) {
            final Token _tmpToken;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfToken);
            }
            _tmpToken = __converters.stringToToken(_tmp);
            final StockKeepingUnit _tmpSku;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSku);
            }
            _tmpSku = __converters.stringToStockKeepingUnit(_tmp_1);
            _result = new PendingPurchase(_tmpToken,_tmpSku);
          } else {
            _result = null;
          }
          if(_result == null) {
            // The message carries the SQL text with its placeholder, not the token value that was
            // searched for.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in pendingPurchases, the pooled statement goes back to Room only when this callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The list is empty because Converters is created directly in this class rather than supplied
   * through the database builder.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
