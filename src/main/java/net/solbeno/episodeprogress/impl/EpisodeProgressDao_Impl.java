/*
 * Stores and reads episode progress rows in the SQLite table EpisodeProgressEntry through Room,
 * exposing each operation as an RxJava type. The four writes (insert, delete by story, and two
 * single-column updates) are Completables that run their statement inside a database transaction,
 * and only when subscribed. Four list reads are Flowables that Room runs again whenever the table
 * changes; the per-episode lookup is a Maybe and the per-story list is a Single. Three converter
 * fields, shared by every method, turn the progress type, Date timestamps and the story type list
 * into column values and back. Every full-row read rebuilds the optional story metadata from seven
 * story_ prefixed columns.
 */
package net.solbeno.episodeprogress.impl;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import net.solbeno.episodeprogress.api.model.ProgressType;
import net.solbeno.episodeprogress.impl.model.EpisodeProgressEntry;
import net.solbeno.episodeprogress.impl.model.EpisodeProgressEntryStoryMetadata;
import net.solbeno.episodeprogress.impl.model.EpisodeProgressUpdateFields;
import net.solbeno.models.service.StoryType;

/**
 * Each method builds or borrows a statement, binds its arguments by one-based position, and wraps
 * the database work in a Callable. The work then runs on the subscriber's thread each time the
 * returned stream is subscribed, not when the method is called.
 */
public final class EpisodeProgressDao_Impl implements EpisodeProgressDao {
  /**
   * Database that every statement, transaction and query in this class runs against. The
   * constructor receives it, and the adapter and shared statements are tied to it when they are
   * built.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole EpisodeProgressEntry objects with the INSERT OR REPLACE statement built below. A
   * row that conflicts with an existing key replaces that row instead of failing the insert.
   */
  private final EntityInsertionAdapter<EpisodeProgressEntry> __insertionAdapterOfEpisodeProgressEntry;

  /**
   * Compiled DELETE statement that the class reuses across calls. Callers borrow it with acquire
   * and must hand it back with release once they are done.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearByStoryUuid;

  /**
   * Reusable UPDATE statement that sets only lastCompletedTimestamp on the rows that match an
   * episodeUuid.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastCompletedTimestamp;

  /**
   * Reusable UPDATE statement that sets only the isReadingInProgress flag on the rows that match
   * an episodeUuid.
   */
  private final SharedSQLiteStatement __preparedStmtOfStoreReadingInProgress;

  /**
   * Converts the ProgressType of an entry into the string stored in the type column, and back
   * again when rows are read.
   */
  private final TypeEnumConverter __typeEnumConverter = new TypeEnumConverter();

  /**
   * Converts java.util.Date values into the Long stored in the three timestamp columns, and back.
   * Both directions are null-aware at their call sites: a null Long from it is bound as SQL NULL.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Converts the List<StoryType> of the story metadata into the single string held in story_types,
   * and back.
   */
  private final StoryTypeListConverter __storyTypeListConverter = new StoryTypeListConverter();

  /**
   * Builds the insertion adapter and the three shared statements once, so every later call reuses
   * their compiled SQL instead of preparing it again.
   */
  public EpisodeProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEpisodeProgressEntry = new EntityInsertionAdapter<EpisodeProgressEntry>(__db) {
      // The column list fixes the order of the twenty placeholders, and bind below must fill
      // indexes 1 to 20 in exactly this order. Adding or moving a column means changing both
      // places together.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `EpisodeProgressEntry` (`type`,`episodeUuid`,`episodeTitle`,`episodeIdentifier`,`storyUuid`,`position`,`totalMessages`,`isReadingInProgress`,`startedTimestamp`,`lastAccessedTimestamp`,`lastCompletedTimestamp`,`audioProgress`,`audioDuration`,`story_title`,`story_description`,`story_imageUrl`,`story_imageMicrothumb`,`story_thumbImageUrl`,`story_thumbImageMicrothumb`,`story_types`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entry to the placeholders. Each nullable value is checked first and bound with
      // bindNull when missing, so a null never reaches bindString or bindLong. For example, an
      // entry with no totalMessages leaves column 7 as SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeProgressEntry value) {
        // The type is converted before binding. Whatever the converter returns, including null,
        // decides whether column 1 gets a string or NULL.
        final String _tmp = __typeEnumConverter.fromType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getEpisodeUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEpisodeUuid());
        }
        if (value.getEpisodeTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEpisodeTitle());
        }
        if (value.getEpisodeIdentifier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEpisodeIdentifier());
        }
        if (value.getStoryUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStoryUuid());
        }
        // Position is bound without a null check, so the column always receives a number. On read
        // it comes back through getInt with no null branch either.
        stmt.bindLong(6, value.getPosition());
        // totalMessages may be null. The progress-percentage query below skips rows where it is
        // NULL, so an entry without it never counts towards a story's progress.
        if (value.getTotalMessages() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTotalMessages());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The in-progress queries
        // test it with isReadingInProgress = 1.
        final int _tmp_1 = value.isReadingInProgress() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // The started, last-accessed and last-completed timestamps all pass through the same date
        // converter. A null Date, or any Date for which it returns null, becomes SQL NULL in
        // columns 9 to 11.
        final Long _tmp_2 = __dateConverter.dateToTimestamp(value.getStartedTimestamp());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        final Long _tmp_3 = __dateConverter.dateToTimestamp(value.getLastAccessed());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        final Long _tmp_4 = __dateConverter.dateToTimestamp(value.getLastCompletedTimestamp());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_4);
        }
        // Audio progress and duration are optional numbers. Each is bound as a long when present
        // and as NULL otherwise, using indexes 12 and 13.
        if (value.getAudioProgress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getAudioProgress());
        }
        if (value.getAudioDuration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getAudioDuration());
        }
        // The story metadata is embedded in the same row rather than kept in a table of its own.
        // Its seven fields fill columns 14 to 20.
        final EpisodeProgressEntryStoryMetadata _tmpStory = value.getStory();
        if (_tmpStory != null) {
          if (_tmpStory.getTitle() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpStory.getTitle());
          }
          if (_tmpStory.getDescription() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpStory.getDescription());
          }
          if (_tmpStory.getImageUrl() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpStory.getImageUrl());
          }
          if (_tmpStory.getImageMicrothumb() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpStory.getImageMicrothumb());
          }
          if (_tmpStory.getThumbImageUrl() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpStory.getThumbImageUrl());
          }
          if (_tmpStory.getThumbImageMicrothumb() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpStory.getThumbImageMicrothumb());
          }
          // The list of story types is flattened into one string by the converter. A null result
          // leaves story_types NULL.
          final String _tmp_5 = __storyTypeListConverter.fromType(_tmpStory.getTypes());
          if (_tmp_5 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_5);
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    this.__preparedStmtOfClearByStoryUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE compares the bound value as a pattern. Percent and underscore characters inside the
        // argument act as SQLite wildcards, and ASCII letters match regardless of case.
        final String _query = "DELETE FROM EpisodeProgressEntry WHERE storyUuid LIKE (?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastCompletedTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The update touches only lastCompletedTimestamp. The other columns of the matching row
        // keep their values, and a uuid with no row changes nothing and raises no error.
        final String _query = "UPDATE EpisodeProgressEntry SET lastCompletedTimestamp = ? WHERE episodeUuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfStoreReadingInProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the reading flag changes here. Because equality is used rather than LIKE, the uuid
        // must match the stored value exactly.
        final String _query = "UPDATE EpisodeProgressEntry SET isReadingInProgress = ? WHERE episodeUuid = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts any number of entries in one transaction. Calling it with no entries gives a
   * Completable that opens and commits an empty transaction; calling it does nothing until the
   * Completable is subscribed.
   */
  @Override
  public Completable insert(final EpisodeProgressEntry... progress) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All entries share one transaction, so a failure on any of them rolls back every earlier
        // insert in the same call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEpisodeProgressEntry.insert(progress);
          // The transaction is marked successful only after every insert has returned. If an
          // exception skips this line, endTransaction in the finally block rolls the work back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Ending the transaction in finally keeps the database from being left inside an open
          // transaction when an insert throws.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes every row whose storyUuid matches the argument as a LIKE pattern. A null argument
   * binds NULL, which matches no row, so nothing is deleted.
   */
  @Override
  public Completable clearByStoryUuid(final String storyUuid) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is borrowed and bound before the transaction begins. If two calls
        // happen at once, the shared statement object hands out separate statements so the
        // bindings do not clash.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearByStoryUuid.acquire();
        if (storyUuid == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, storyUuid);
        }
        // Running the delete inside a transaction makes Room notify its observers of the table
        // change once the transaction ends. That makes the Flowable queries below run again.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows affected. The count is ignored, so
          // deleting zero rows still completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // The statement goes back to the shared pool after the transaction ends, including when
          // the delete fails. Without this, later calls could not reuse the compiled statement.
          __preparedStmtOfClearByStoryUuid.release(_stmt);
        }
      }
    });
  }

  /**
   * Sets the completion time of one episode. A null timestamp clears the column, which drops the
   * row from getAllCompletedEpisodes because that query requires a non-null value.
   */
  @Override
  public Completable updateLastCompletedTimestamp(final String episodeUuid, final Date timestamp) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastCompletedTimestamp.acquire();
        // The Date passes through the same converter the insert path uses, so updated and inserted
        // timestamps are stored in the same form.
        final Long _tmp = __dateConverter.dateToTimestamp(timestamp);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, _tmp);
        }
        if (episodeUuid == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, episodeUuid);
        }
        // The begin, execute, mark-successful and end order matches the other writes. The table
        // change is therefore reported to observers only once the update has committed.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateLastCompletedTimestamp.release(_stmt);
        }
      }
    });
  }

  /**
   * Switches the reading flag of one episode. Setting it to false removes the row from both
   * in-progress queries the next time they run, while the row itself stays in the table.
   */
  @Override
  public Completable storeReadingInProgress(final String episodeUuid,
      final boolean readingInProgress) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfStoreReadingInProgress.acquire();
        // The flag is bound as 1 or 0 to match how insert stores it, because the queries compare
        // it with the literal 1.
        final int _tmp = readingInProgress ? 1 : 0;
        _stmt.bindLong(1, _tmp);
        if (episodeUuid == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, episodeUuid);
        }
        __db.beginTransaction();
        try {
          // An episodeUuid with no matching row updates nothing, and the Completable still
          // completes.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfStoreReadingInProgress.release(_stmt);
        }
      }
    });
  }

  /**
   * Lists the stories that have at least one episode whose read percentage reaches minProgress,
   * with the most recently accessed story first and at most limit stories.
   */
  @Override
  public Flowable<List<String>> getAllStoryUuidsByEpisodeProgress(final int minProgress,
      final int limit) {
    // Both operands are integers, so SQLite divides without a fraction. Position 7 with 9 messages
    // gives 700 / 9 = 77, which passes a minProgress of 75. Rows with NULL totalMessages are
    // skipped, and a zero total makes the division NULL, so that row fails the test. Grouping
    // gives each storyUuid once, ranked by its newest lastAccessedTimestamp, and SQLite treats a
    // negative limit as no limit.
    final String _sql = "SELECT storyUuid FROM EpisodeProgressEntry WHERE totalMessages IS NOT NULL AND ((position * 100) / totalMessages) >= ? GROUP BY storyUuid ORDER BY MAX(lastAccessedTimestamp) DESC LIMIT ? ";
    // The query is acquired and bound once, when the method is called. The same bound statement is
    // then used for every rerun of the Flowable, so the arguments stay fixed for the life of the
    // stream.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, minProgress);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    // Room watches the EpisodeProgressEntry table and calls the Callable again after each write to
    // it. Every insert, delete or update above therefore emits a fresh list to subscribers.
    return RxRoom.createFlowable(__db, false, new String[] {"EpisodeProgressEntry"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // The query runs outside a transaction, and no cancellation signal is passed, so a rerun
        // cannot be interrupted partway.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sizing the list from getCount avoids regrowing it while rows are copied. An empty
          // result simply yields an empty list, not null.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A NULL storyUuid in the table is kept as a null element rather than skipped. Callers
            // may therefore receive nulls in the list.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is handed back to Room's pool only when the Callable object is garbage
      // collected. That happens after the Flowable has been dropped, not when a subscriber
      // cancels.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams a light projection of the episodes still being read, newest access first, carrying
   * only the fields needed to report progress.
   */
  @Override
  public Flowable<List<EpisodeProgressUpdateFields>> getAllEpisodesProgressUpdates() {
    // Only five columns are selected. This is why the mapping below looks up just those five
    // indexes instead of building full entries.
    final String _sql = "SELECT type, episodeUuid, storyUuid, position, audioProgress FROM EpisodeProgressEntry WHERE isReadingInProgress = 1 ORDER BY lastAccessedTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"EpisodeProgressEntry"}, new Callable<List<EpisodeProgressUpdateFields>>() {
      @Override
      public List<EpisodeProgressUpdateFields> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails the emission with an exception if a named column is
          // missing from the result. Renaming a column in the SQL without changing these names
          // breaks the stream.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEpisodeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeUuid");
          final int _cursorIndexOfStoryUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "storyUuid");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfAudioProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "audioProgress");
          final List<EpisodeProgressUpdateFields> _result = new ArrayList<EpisodeProgressUpdateFields>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EpisodeProgressUpdateFields _item;
            final ProgressType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // The raw type string, or null, is handed to the converter. The converter decides what
            // a null or unknown stored value turns into.
            _tmpType = __typeEnumConverter.toType(_tmp);
            final String _tmpEpisodeUuid;
            if (_cursor.isNull(_cursorIndexOfEpisodeUuid)) {
              _tmpEpisodeUuid = null;
            } else {
              _tmpEpisodeUuid = _cursor.getString(_cursorIndexOfEpisodeUuid);
            }
            final String _tmpStoryUuid;
            if (_cursor.isNull(_cursorIndexOfStoryUuid)) {
              _tmpStoryUuid = null;
            } else {
              _tmpStoryUuid = _cursor.getString(_cursorIndexOfStoryUuid);
            }
            final int _tmpPosition;
            // Position is read with getInt and no null check. A NULL stored here would come back
            // as 0 rather than null.
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final Long _tmpAudioProgress;
            if (_cursor.isNull(_cursorIndexOfAudioProgress)) {
              _tmpAudioProgress = null;
            } else {
              _tmpAudioProgress = _cursor.getLong(_cursorIndexOfAudioProgress);
            }
            // Constructor arguments follow the order of the EpisodeProgressUpdateFields
            // constructor. Passing storyUuid and episodeUuid in the wrong order would still
            // compile, because both are strings.
            _item = new EpisodeProgressUpdateFields(_tmpType,_tmpEpisodeUuid,_tmpStoryUuid,_tmpPosition,_tmpAudioProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams every full entry whose reading flag is set, most recently accessed first. Rows with a
   * NULL access time sort last because SQLite puts NULLs last in descending order.
   */
  @Override
  public Flowable<List<EpisodeProgressEntry>> getAllEpisodesInProgress() {
    // SELECT * ties the column set to the table definition. The index lookups below fail at run
    // time if any of the twenty names stops existing.
    final String _sql = "SELECT * FROM EpisodeProgressEntry WHERE isReadingInProgress = 1 ORDER BY lastAccessedTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"EpisodeProgressEntry"}, new Callable<List<EpisodeProgressEntry>>() {
      @Override
      public List<EpisodeProgressEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All indexes are looked up once per query run, before the row loop, so the loop itself
          // only does positional reads.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEpisodeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeUuid");
          final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
          final int _cursorIndexOfEpisodeIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIdentifier");
          final int _cursorIndexOfStoryUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "storyUuid");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfTotalMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMessages");
          final int _cursorIndexOfReadingInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadingInProgress");
          final int _cursorIndexOfStartedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startedTimestamp");
          final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessedTimestamp");
          final int _cursorIndexOfLastCompletedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCompletedTimestamp");
          final int _cursorIndexOfAudioProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "audioProgress");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "story_title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "story_description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "story_imageUrl");
          final int _cursorIndexOfImageMicrothumb = CursorUtil.getColumnIndexOrThrow(_cursor, "story_imageMicrothumb");
          final int _cursorIndexOfThumbImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "story_thumbImageUrl");
          final int _cursorIndexOfThumbImageMicrothumb = CursorUtil.getColumnIndexOrThrow(_cursor, "story_thumbImageMicrothumb");
          final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "story_types");
          // One EpisodeProgressEntry is built per row, and the list keeps the ORDER BY order.
          final List<EpisodeProgressEntry> _result = new ArrayList<EpisodeProgressEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EpisodeProgressEntry _item;
            final ProgressType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __typeEnumConverter.toType(_tmp);
            final String _tmpEpisodeUuid;
            if (_cursor.isNull(_cursorIndexOfEpisodeUuid)) {
              _tmpEpisodeUuid = null;
            } else {
              _tmpEpisodeUuid = _cursor.getString(_cursorIndexOfEpisodeUuid);
            }
            final String _tmpEpisodeTitle;
            if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
              _tmpEpisodeTitle = null;
            } else {
              _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            }
            final String _tmpEpisodeIdentifier;
            if (_cursor.isNull(_cursorIndexOfEpisodeIdentifier)) {
              _tmpEpisodeIdentifier = null;
            } else {
              _tmpEpisodeIdentifier = _cursor.getString(_cursorIndexOfEpisodeIdentifier);
            }
            final String _tmpStoryUuid;
            if (_cursor.isNull(_cursorIndexOfStoryUuid)) {
              _tmpStoryUuid = null;
            } else {
              _tmpStoryUuid = _cursor.getString(_cursorIndexOfStoryUuid);
            }
            final int _tmpPosition;
            // Position is a plain int here too. totalMessages below is read as a nullable Integer,
            // matching how insert binds it.
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final Integer _tmpTotalMessages;
            if (_cursor.isNull(_cursorIndexOfTotalMessages)) {
              _tmpTotalMessages = null;
            } else {
              _tmpTotalMessages = _cursor.getInt(_cursorIndexOfTotalMessages);
            }
            final boolean _tmpReadingInProgress;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReadingInProgress);
            // Any non-zero stored value counts as true, not just 1. The WHERE clause above,
            // however, only lets rows with exactly 1 through.
            _tmpReadingInProgress = _tmp_1 != 0;
            final Date _tmpStartedTimestamp;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStartedTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfStartedTimestamp);
            }
            // Each timestamp is read as a nullable Long and converted back to a Date. A NULL
            // column gives the converter null rather than a 0 that getLong would return.
            _tmpStartedTimestamp = __dateConverter.fromTimestamp(_tmp_2);
            final Date _tmpLastAccessed;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastAccessed)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastAccessed);
            }
            _tmpLastAccessed = __dateConverter.fromTimestamp(_tmp_3);
            final Date _tmpLastCompletedTimestamp;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastCompletedTimestamp)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLastCompletedTimestamp);
            }
            _tmpLastCompletedTimestamp = __dateConverter.fromTimestamp(_tmp_4);
            final Long _tmpAudioProgress;
            if (_cursor.isNull(_cursorIndexOfAudioProgress)) {
              _tmpAudioProgress = null;
            } else {
              _tmpAudioProgress = _cursor.getLong(_cursorIndexOfAudioProgress);
            }
            final Long _tmpAudioDuration;
            if (_cursor.isNull(_cursorIndexOfAudioDuration)) {
              _tmpAudioDuration = null;
            } else {
              _tmpAudioDuration = _cursor.getLong(_cursorIndexOfAudioDuration);
            }
            final EpisodeProgressEntryStoryMetadata _tmpStory;
            // The story object is built only if at least one of its seven columns holds a value. A
            // row with all seven NULL produces a null story, which mirrors the all-NULL branch in
            // bind.
            if (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageMicrothumb) && _cursor.isNull(_cursorIndexOfThumbImageUrl) && _cursor.isNull(_cursorIndexOfThumbImageMicrothumb) && _cursor.isNull(_cursorIndexOfTypes)) {
              _tmpStory = null;
            } else {
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpImageMicrothumb;
              if (_cursor.isNull(_cursorIndexOfImageMicrothumb)) {
                _tmpImageMicrothumb = null;
              } else {
                _tmpImageMicrothumb = _cursor.getString(_cursorIndexOfImageMicrothumb);
              }
              final String _tmpThumbImageUrl;
              if (_cursor.isNull(_cursorIndexOfThumbImageUrl)) {
                _tmpThumbImageUrl = null;
              } else {
                _tmpThumbImageUrl = _cursor.getString(_cursorIndexOfThumbImageUrl);
              }
              final String _tmpThumbImageMicrothumb;
              if (_cursor.isNull(_cursorIndexOfThumbImageMicrothumb)) {
                _tmpThumbImageMicrothumb = null;
              } else {
                _tmpThumbImageMicrothumb = _cursor.getString(_cursorIndexOfThumbImageMicrothumb);
              }
              final List<StoryType> _tmpTypes;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfTypes)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfTypes);
              }
              // The story types string is decoded by the same converter that encoded it on insert,
              // so both directions must agree on the format.
              _tmpTypes = __storyTypeListConverter.toType(_tmp_5);
              _tmpStory = new EpisodeProgressEntryStoryMetadata(_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpImageMicrothumb,_tmpThumbImageUrl,_tmpThumbImageMicrothumb,_tmpTypes);
            }
            // The fourteen constructor arguments follow the constructor's own order, which differs
            // from the column lookup order only in that the story fields are grouped into one
            // object.
            _item = new EpisodeProgressEntry(_tmpType,_tmpEpisodeUuid,_tmpEpisodeTitle,_tmpEpisodeIdentifier,_tmpStoryUuid,_tmpPosition,_tmpTotalMessages,_tmpReadingInProgress,_tmpStartedTimestamp,_tmpLastAccessed,_tmpLastCompletedTimestamp,_tmpAudioProgress,_tmpAudioDuration,_tmpStory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams every entry that has a completion time, whether or not its reading flag is set. Both
   * flags can hold at once, so the same episode may appear in this stream and in
   * getAllEpisodesInProgress.
   */
  @Override
  public Flowable<List<EpisodeProgressEntry>> getAllCompletedEpisodes() {
    // Rows are ordered by last access, not by completion time. An episode finished long ago but
    // opened recently appears near the top.
    final String _sql = "SELECT * FROM EpisodeProgressEntry WHERE lastCompletedTimestamp IS NOT NULL ORDER BY lastAccessedTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like the other Flowables, this reruns after every write to the table. Calling
    // updateLastCompletedTimestamp therefore adds or removes rows from the next emission.
    return RxRoom.createFlowable(__db, false, new String[] {"EpisodeProgressEntry"}, new Callable<List<EpisodeProgressEntry>>() {
      @Override
      public List<EpisodeProgressEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEpisodeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeUuid");
          final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
          final int _cursorIndexOfEpisodeIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIdentifier");
          final int _cursorIndexOfStoryUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "storyUuid");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfTotalMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMessages");
          final int _cursorIndexOfReadingInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadingInProgress");
          final int _cursorIndexOfStartedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startedTimestamp");
          final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessedTimestamp");
          final int _cursorIndexOfLastCompletedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCompletedTimestamp");
          final int _cursorIndexOfAudioProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "audioProgress");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "story_title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "story_description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "story_imageUrl");
          final int _cursorIndexOfImageMicrothumb = CursorUtil.getColumnIndexOrThrow(_cursor, "story_imageMicrothumb");
          final int _cursorIndexOfThumbImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "story_thumbImageUrl");
          final int _cursorIndexOfThumbImageMicrothumb = CursorUtil.getColumnIndexOrThrow(_cursor, "story_thumbImageMicrothumb");
          final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "story_types");
          final List<EpisodeProgressEntry> _result = new ArrayList<EpisodeProgressEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EpisodeProgressEntry _item;
            final ProgressType _tmpType;
            final String _tmp;
            // The mapping from here on repeats the full-row mapping of getAllEpisodesInProgress
            // column for column. A change to one column has to be made in each of the four
            // full-row readers.
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __typeEnumConverter.toType(_tmp);
            final String _tmpEpisodeUuid;
            if (_cursor.isNull(_cursorIndexOfEpisodeUuid)) {
              _tmpEpisodeUuid = null;
            } else {
              _tmpEpisodeUuid = _cursor.getString(_cursorIndexOfEpisodeUuid);
            }
            final String _tmpEpisodeTitle;
            if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
              _tmpEpisodeTitle = null;
            } else {
              _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            }
            final String _tmpEpisodeIdentifier;
            if (_cursor.isNull(_cursorIndexOfEpisodeIdentifier)) {
              _tmpEpisodeIdentifier = null;
            } else {
              _tmpEpisodeIdentifier = _cursor.getString(_cursorIndexOfEpisodeIdentifier);
            }
            final String _tmpStoryUuid;
            if (_cursor.isNull(_cursorIndexOfStoryUuid)) {
              _tmpStoryUuid = null;
            } else {
              _tmpStoryUuid = _cursor.getString(_cursorIndexOfStoryUuid);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final Integer _tmpTotalMessages;
            if (_cursor.isNull(_cursorIndexOfTotalMessages)) {
              _tmpTotalMessages = null;
            } else {
              _tmpTotalMessages = _cursor.getInt(_cursorIndexOfTotalMessages);
            }
            final boolean _tmpReadingInProgress;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReadingInProgress);
            _tmpReadingInProgress = _tmp_1 != 0;
            final Date _tmpStartedTimestamp;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStartedTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfStartedTimestamp);
            }
            _tmpStartedTimestamp = __dateConverter.fromTimestamp(_tmp_2);
            final Date _tmpLastAccessed;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastAccessed)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastAccessed);
            }
            _tmpLastAccessed = __dateConverter.fromTimestamp(_tmp_3);
            final Date _tmpLastCompletedTimestamp;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastCompletedTimestamp)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLastCompletedTimestamp);
            }
            _tmpLastCompletedTimestamp = __dateConverter.fromTimestamp(_tmp_4);
            final Long _tmpAudioProgress;
            if (_cursor.isNull(_cursorIndexOfAudioProgress)) {
              _tmpAudioProgress = null;
            } else {
              _tmpAudioProgress = _cursor.getLong(_cursorIndexOfAudioProgress);
            }
            final Long _tmpAudioDuration;
            if (_cursor.isNull(_cursorIndexOfAudioDuration)) {
              _tmpAudioDuration = null;
            } else {
              _tmpAudioDuration = _cursor.getLong(_cursorIndexOfAudioDuration);
            }
            final EpisodeProgressEntryStoryMetadata _tmpStory;
            // The same all-seven-NULL test decides whether the story metadata comes back as null
            // or as an object, possibly with some null fields.
            if (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageMicrothumb) && _cursor.isNull(_cursorIndexOfThumbImageUrl) && _cursor.isNull(_cursorIndexOfThumbImageMicrothumb) && _cursor.isNull(_cursorIndexOfTypes)) {
              _tmpStory = null;
            } else {
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpImageMicrothumb;
              if (_cursor.isNull(_cursorIndexOfImageMicrothumb)) {
                _tmpImageMicrothumb = null;
              } else {
                _tmpImageMicrothumb = _cursor.getString(_cursorIndexOfImageMicrothumb);
              }
              final String _tmpThumbImageUrl;
              if (_cursor.isNull(_cursorIndexOfThumbImageUrl)) {
                _tmpThumbImageUrl = null;
              } else {
                _tmpThumbImageUrl = _cursor.getString(_cursorIndexOfThumbImageUrl);
              }
              final String _tmpThumbImageMicrothumb;
              if (_cursor.isNull(_cursorIndexOfThumbImageMicrothumb)) {
                _tmpThumbImageMicrothumb = null;
              } else {
                _tmpThumbImageMicrothumb = _cursor.getString(_cursorIndexOfThumbImageMicrothumb);
              }
              final List<StoryType> _tmpTypes;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfTypes)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfTypes);
              }
              _tmpTypes = __storyTypeListConverter.toType(_tmp_5);
              _tmpStory = new EpisodeProgressEntryStoryMetadata(_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpImageMicrothumb,_tmpThumbImageUrl,_tmpThumbImageMicrothumb,_tmpTypes);
            }
            // Entries are appended in cursor order, so the list follows the descending
            // lastAccessedTimestamp order from the SQL.
            _item = new EpisodeProgressEntry(_tmpType,_tmpEpisodeUuid,_tmpEpisodeTitle,_tmpEpisodeIdentifier,_tmpStoryUuid,_tmpPosition,_tmpTotalMessages,_tmpReadingInProgress,_tmpStartedTimestamp,_tmpLastAccessed,_tmpLastCompletedTimestamp,_tmpAudioProgress,_tmpAudioDuration,_tmpStory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one episode by uuid, matched with LIKE, and yields the entry, or completes empty when
   * nothing matches.
   */
  @Override
  public Maybe<EpisodeProgressEntry> episodeProgress(final String episodeId) {
    final String _sql = "SELECT * FROM EpisodeProgressEntry WHERE episodeUuid LIKE (?)";
    // The query is bound when the method is called, so the episodeId used is the one passed in,
    // even if the Maybe is subscribed later.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null episodeId binds NULL. In SQLite, NULL LIKE anything is never true, so the Maybe
    // completes without a value.
    if (episodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, episodeId);
    }
    // This is a one-shot Maybe, not a Flowable, so it does not watch the table. Each subscription
    // runs the query once more with the same bound id.
    return Maybe.fromCallable(new Callable<EpisodeProgressEntry>() {
      @Override
      public EpisodeProgressEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEpisodeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeUuid");
          final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
          final int _cursorIndexOfEpisodeIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIdentifier");
          final int _cursorIndexOfStoryUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "storyUuid");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfTotalMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMessages");
          final int _cursorIndexOfReadingInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadingInProgress");
          final int _cursorIndexOfStartedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startedTimestamp");
          final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessedTimestamp");
          final int _cursorIndexOfLastCompletedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCompletedTimestamp");
          final int _cursorIndexOfAudioProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "audioProgress");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "story_title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "story_description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "story_imageUrl");
          final int _cursorIndexOfImageMicrothumb = CursorUtil.getColumnIndexOrThrow(_cursor, "story_imageMicrothumb");
          final int _cursorIndexOfThumbImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "story_thumbImageUrl");
          final int _cursorIndexOfThumbImageMicrothumb = CursorUtil.getColumnIndexOrThrow(_cursor, "story_thumbImageMicrothumb");
          final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "story_types");
          final EpisodeProgressEntry _result;
          // Only the first row is read. If the LIKE pattern matches several episodes, the rest are
          // ignored, and which one comes first is not fixed because the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            final ProgressType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __typeEnumConverter.toType(_tmp);
            final String _tmpEpisodeUuid;
            if (_cursor.isNull(_cursorIndexOfEpisodeUuid)) {
              _tmpEpisodeUuid = null;
            } else {
              _tmpEpisodeUuid = _cursor.getString(_cursorIndexOfEpisodeUuid);
            }
            final String _tmpEpisodeTitle;
            if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
              _tmpEpisodeTitle = null;
            } else {
              _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            }
            final String _tmpEpisodeIdentifier;
            if (_cursor.isNull(_cursorIndexOfEpisodeIdentifier)) {
              _tmpEpisodeIdentifier = null;
            } else {
              _tmpEpisodeIdentifier = _cursor.getString(_cursorIndexOfEpisodeIdentifier);
            }
            final String _tmpStoryUuid;
            if (_cursor.isNull(_cursorIndexOfStoryUuid)) {
              _tmpStoryUuid = null;
            } else {
              _tmpStoryUuid = _cursor.getString(_cursorIndexOfStoryUuid);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final Integer _tmpTotalMessages;
            if (_cursor.isNull(_cursorIndexOfTotalMessages)) {
              _tmpTotalMessages = null;
            } else {
              _tmpTotalMessages = _cursor.getInt(_cursorIndexOfTotalMessages);
            }
            final boolean _tmpReadingInProgress;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReadingInProgress);
            _tmpReadingInProgress = _tmp_1 != 0;
            final Date _tmpStartedTimestamp;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStartedTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfStartedTimestamp);
            }
            _tmpStartedTimestamp = __dateConverter.fromTimestamp(_tmp_2);
            final Date _tmpLastAccessed;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastAccessed)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastAccessed);
            }
            _tmpLastAccessed = __dateConverter.fromTimestamp(_tmp_3);
            final Date _tmpLastCompletedTimestamp;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastCompletedTimestamp)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLastCompletedTimestamp);
            }
            _tmpLastCompletedTimestamp = __dateConverter.fromTimestamp(_tmp_4);
            final Long _tmpAudioProgress;
            if (_cursor.isNull(_cursorIndexOfAudioProgress)) {
              _tmpAudioProgress = null;
            } else {
              _tmpAudioProgress = _cursor.getLong(_cursorIndexOfAudioProgress);
            }
            final Long _tmpAudioDuration;
            if (_cursor.isNull(_cursorIndexOfAudioDuration)) {
              _tmpAudioDuration = null;
            } else {
              _tmpAudioDuration = _cursor.getLong(_cursorIndexOfAudioDuration);
            }
            final EpisodeProgressEntryStoryMetadata _tmpStory;
            // Story metadata follows the same rule as the list readers: null only when all seven
            // story columns are NULL.
            if (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageMicrothumb) && _cursor.isNull(_cursorIndexOfThumbImageUrl) && _cursor.isNull(_cursorIndexOfThumbImageMicrothumb) && _cursor.isNull(_cursorIndexOfTypes)) {
              _tmpStory = null;
            } else {
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpImageMicrothumb;
              if (_cursor.isNull(_cursorIndexOfImageMicrothumb)) {
                _tmpImageMicrothumb = null;
              } else {
                _tmpImageMicrothumb = _cursor.getString(_cursorIndexOfImageMicrothumb);
              }
              final String _tmpThumbImageUrl;
              if (_cursor.isNull(_cursorIndexOfThumbImageUrl)) {
                _tmpThumbImageUrl = null;
              } else {
                _tmpThumbImageUrl = _cursor.getString(_cursorIndexOfThumbImageUrl);
              }
              final String _tmpThumbImageMicrothumb;
              if (_cursor.isNull(_cursorIndexOfThumbImageMicrothumb)) {
                _tmpThumbImageMicrothumb = null;
              } else {
                _tmpThumbImageMicrothumb = _cursor.getString(_cursorIndexOfThumbImageMicrothumb);
              }
              final List<StoryType> _tmpTypes;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfTypes)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfTypes);
              }
              _tmpTypes = __storyTypeListConverter.toType(_tmp_5);
              _tmpStory = new EpisodeProgressEntryStoryMetadata(_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpImageMicrothumb,_tmpThumbImageUrl,_tmpThumbImageMicrothumb,_tmpTypes);
            }
            _result = new EpisodeProgressEntry(_tmpType,_tmpEpisodeUuid,_tmpEpisodeTitle,_tmpEpisodeIdentifier,_tmpStoryUuid,_tmpPosition,_tmpTotalMessages,_tmpReadingInProgress,_tmpStartedTimestamp,_tmpLastAccessed,_tmpLastCompletedTimestamp,_tmpAudioProgress,_tmpAudioDuration,_tmpStory);
          } else {
            // Returning null from the Callable is how the Maybe signals no match. RxJava's
            // fromCallable turns a null result into an empty completion instead of an error.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every entry whose storyUuid matches as a LIKE pattern, once per subscription, with no
   * change tracking. The list may be empty but is never null.
   */
  @Override
  public Single<List<EpisodeProgressEntry>> episodesByStoryUuid(final String storyUuid) {
    // There is no ORDER BY, so the order of the episodes in the list is whatever SQLite returns
    // and may differ between runs.
    final String _sql = "SELECT * FROM EpisodeProgressEntry WHERE storyUuid LIKE (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storyUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storyUuid);
    }
    // Room's Single wrapper runs the Callable on subscribe. Because the result is always a list,
    // an empty match gives an empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<EpisodeProgressEntry>>() {
      @Override
      public List<EpisodeProgressEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEpisodeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeUuid");
          final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
          final int _cursorIndexOfEpisodeIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIdentifier");
          final int _cursorIndexOfStoryUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "storyUuid");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfTotalMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMessages");
          final int _cursorIndexOfReadingInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadingInProgress");
          final int _cursorIndexOfStartedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startedTimestamp");
          final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessedTimestamp");
          final int _cursorIndexOfLastCompletedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCompletedTimestamp");
          final int _cursorIndexOfAudioProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "audioProgress");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "story_title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "story_description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "story_imageUrl");
          final int _cursorIndexOfImageMicrothumb = CursorUtil.getColumnIndexOrThrow(_cursor, "story_imageMicrothumb");
          final int _cursorIndexOfThumbImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "story_thumbImageUrl");
          final int _cursorIndexOfThumbImageMicrothumb = CursorUtil.getColumnIndexOrThrow(_cursor, "story_thumbImageMicrothumb");
          final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "story_types");
          // The list starts sized to the row count, so a story with no episodes gives an empty
          // list without any growth.
          final List<EpisodeProgressEntry> _result = new ArrayList<EpisodeProgressEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EpisodeProgressEntry _item;
            final ProgressType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __typeEnumConverter.toType(_tmp);
            final String _tmpEpisodeUuid;
            if (_cursor.isNull(_cursorIndexOfEpisodeUuid)) {
              _tmpEpisodeUuid = null;
            } else {
              _tmpEpisodeUuid = _cursor.getString(_cursorIndexOfEpisodeUuid);
            }
            final String _tmpEpisodeTitle;
            if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
              _tmpEpisodeTitle = null;
            } else {
              _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            }
            final String _tmpEpisodeIdentifier;
            if (_cursor.isNull(_cursorIndexOfEpisodeIdentifier)) {
              _tmpEpisodeIdentifier = null;
            } else {
              _tmpEpisodeIdentifier = _cursor.getString(_cursorIndexOfEpisodeIdentifier);
            }
            final String _tmpStoryUuid;
            if (_cursor.isNull(_cursorIndexOfStoryUuid)) {
              _tmpStoryUuid = null;
            } else {
              _tmpStoryUuid = _cursor.getString(_cursorIndexOfStoryUuid);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final Integer _tmpTotalMessages;
            if (_cursor.isNull(_cursorIndexOfTotalMessages)) {
              _tmpTotalMessages = null;
            } else {
              _tmpTotalMessages = _cursor.getInt(_cursorIndexOfTotalMessages);
            }
            final boolean _tmpReadingInProgress;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReadingInProgress);
            // The flag is decoded exactly as in the other full-row readers. This query does not
            // filter on it, so finished and unfinished episodes both appear.
            _tmpReadingInProgress = _tmp_1 != 0;
            final Date _tmpStartedTimestamp;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStartedTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfStartedTimestamp);
            }
            _tmpStartedTimestamp = __dateConverter.fromTimestamp(_tmp_2);
            final Date _tmpLastAccessed;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastAccessed)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastAccessed);
            }
            _tmpLastAccessed = __dateConverter.fromTimestamp(_tmp_3);
            final Date _tmpLastCompletedTimestamp;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastCompletedTimestamp)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLastCompletedTimestamp);
            }
            _tmpLastCompletedTimestamp = __dateConverter.fromTimestamp(_tmp_4);
            final Long _tmpAudioProgress;
            if (_cursor.isNull(_cursorIndexOfAudioProgress)) {
              _tmpAudioProgress = null;
            } else {
              _tmpAudioProgress = _cursor.getLong(_cursorIndexOfAudioProgress);
            }
            final Long _tmpAudioDuration;
            if (_cursor.isNull(_cursorIndexOfAudioDuration)) {
              _tmpAudioDuration = null;
            } else {
              _tmpAudioDuration = _cursor.getLong(_cursorIndexOfAudioDuration);
            }
            final EpisodeProgressEntryStoryMetadata _tmpStory;
            // Each row's story metadata is rebuilt on its own, even though every row in the result
            // shares a storyUuid. The metadata objects are therefore separate instances.
            if (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageMicrothumb) && _cursor.isNull(_cursorIndexOfThumbImageUrl) && _cursor.isNull(_cursorIndexOfThumbImageMicrothumb) && _cursor.isNull(_cursorIndexOfTypes)) {
              _tmpStory = null;
            } else {
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpImageMicrothumb;
              if (_cursor.isNull(_cursorIndexOfImageMicrothumb)) {
                _tmpImageMicrothumb = null;
              } else {
                _tmpImageMicrothumb = _cursor.getString(_cursorIndexOfImageMicrothumb);
              }
              final String _tmpThumbImageUrl;
              if (_cursor.isNull(_cursorIndexOfThumbImageUrl)) {
                _tmpThumbImageUrl = null;
              } else {
                _tmpThumbImageUrl = _cursor.getString(_cursorIndexOfThumbImageUrl);
              }
              final String _tmpThumbImageMicrothumb;
              if (_cursor.isNull(_cursorIndexOfThumbImageMicrothumb)) {
                _tmpThumbImageMicrothumb = null;
              } else {
                _tmpThumbImageMicrothumb = _cursor.getString(_cursorIndexOfThumbImageMicrothumb);
              }
              final List<StoryType> _tmpTypes;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfTypes)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfTypes);
              }
              _tmpTypes = __storyTypeListConverter.toType(_tmp_5);
              _tmpStory = new EpisodeProgressEntryStoryMetadata(_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpImageMicrothumb,_tmpThumbImageUrl,_tmpThumbImageMicrothumb,_tmpTypes);
            }
            // The assembled entry carries every column of the row, so it can be passed back to
            // insert unchanged to overwrite the stored row.
            _item = new EpisodeProgressEntry(_tmpType,_tmpEpisodeUuid,_tmpEpisodeTitle,_tmpEpisodeIdentifier,_tmpStoryUuid,_tmpPosition,_tmpTotalMessages,_tmpReadingInProgress,_tmpStartedTimestamp,_tmpLastAccessed,_tmpLastCompletedTimestamp,_tmpAudioProgress,_tmpAudioDuration,_tmpStory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the other readers, the bound query returns to the pool only when the Callable is
      // garbage collected, after the Single is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list. The three converters used above are created directly as fields of this
   * class rather than supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
