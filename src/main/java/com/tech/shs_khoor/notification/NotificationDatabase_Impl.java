/*
 * Supplies the concrete database behind NotificationDatabase. createOpenHelper builds the SQLite
 * helper, whose delegate creates the SaveNotification table, checks its schema when migrating and
 * forwards create and open events to registered callbacks. The class also registers the table with
 * the invalidation tracker, empties it in clearAllTables and hands out one lazily built
 * NotificationDeo_Impl.
 */
package com.tech.shs_khoor.notification;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class NotificationDatabase_Impl extends NotificationDatabase {
  /**
   * The field is volatile, so a DAO published by one thread is fully visible to threads that read
   * it without taking the lock in getNotificationDao.
   */
  private volatile NotificationDeo _notificationDeo;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id uses AUTOINCREMENT, so SQLite does not reuse ids of deleted rows; the other four
        // columns are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SaveNotification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `Notification` TEXT, `Date` TEXT, `ActivityDetail` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1de627879c5af1bb8101e23032c4475b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SaveNotification`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and the invalidation tracker are set up first, and only then are
        // the registered callbacks told that the database is open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected schema: id is a non-null INTEGER at primary-key position 1, while
        // the other columns are nullable TEXT at position 0, meaning they are not part of the key.
        final HashMap<String, TableInfo.Column> _columnsSaveNotification = new HashMap<String, TableInfo.Column>(5);
        _columnsSaveNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSaveNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsSaveNotification.put("Notification", new TableInfo.Column("Notification", "TEXT", false, 0));
        _columnsSaveNotification.put("Date", new TableInfo.Column("Date", "TEXT", false, 0));
        _columnsSaveNotification.put("ActivityDetail", new TableInfo.Column("ActivityDetail", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSaveNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSaveNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSaveNotification = new TableInfo("SaveNotification", _columnsSaveNotification, _foreignKeysSaveNotification, _indicesSaveNotification);
        final TableInfo _existingSaveNotification = TableInfo.read(_db, "SaveNotification");
        // Any difference in column names, types, nullability or key position makes opening fail
        // with both schemas in the message, instead of running against a mismatched table.
        if (! _infoSaveNotification.equals(_existingSaveNotification)) {
          throw new IllegalStateException("Migration didn't properly handle SaveNotification(com.tech.shs_khoor.notification.SaveNotification).\n"
                  + " Expected:\n" + _infoSaveNotification + "\n"
                  + " Found:\n" + _existingSaveNotification);
        }
      }
    }, "1de627879c5af1bb8101e23032c4475b", "d78c983b61ff70a460764d84c618a4d5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Watching SaveNotification lets observers of that table learn when inserts or deletes change
    // it.
    return new InvalidationTracker(this, "SaveNotification");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SaveNotification`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM sit in finally, so they run even after a failed delete.
      // VACUUM is skipped while an outer transaction is still open, because SQLite cannot vacuum
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NotificationDeo getNotificationDao() {
    // Uses double-checked locking: the fast path returns an existing DAO without locking. The
    // check is repeated under the lock, so two racing threads still create only one DAO.
    if (_notificationDeo != null) {
      return _notificationDeo;
    } else {
      synchronized(this) {
        if(_notificationDeo == null) {
          _notificationDeo = new NotificationDeo_Impl(this);
        }
        return _notificationDeo;
      }
    }
  }
}
