/*
 * Implements NotificationDeo on top of Room. The constructor prepares an insertion adapter, a
 * delete-by-id adapter and a reusable delete-by-date statement, and each write method runs one of
 * them inside its own transaction. getNotificationList runs a plain select and maps each cursor
 * row to a SaveNotification.
 */
package com.tech.shs_khoor.notification;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class NotificationDeo_Impl implements NotificationDeo {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSaveNotification;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSaveNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderByDate;

  public NotificationDeo_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSaveNotification = new EntityInsertionAdapter<SaveNotification>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new notification gets a fresh AUTOINCREMENT id,
        // for example 6 when 5 was the highest ever used. Any other id is stored as given, and a
        // clash with an existing id aborts the insert.
        return "INSERT OR ABORT INTO `SaveNotification`(`id`,`title`,`Notification`,`Date`,`ActivityDetail`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveNotification value) {
        stmt.bindLong(1, value.getId());
        // Null fields are bound with bindNull rather than bindString, so missing values are stored
        // as SQL NULL.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getNotification() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNotification());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getActivityDetail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActivityDetail());
        }
      }
    };
    this.__deletionAdapterOfSaveNotification = new EntityDeletionOrUpdateAdapter<SaveNotification>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SaveNotification` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveNotification value) {
        // Only the id is bound, so deletion matches by primary key alone; a SaveNotification whose
        // id matches no row deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    // The statement is built once and shared, so deleteByDate reuses it through acquire and
    // release instead of compiling it on each call.
    this.__preparedStmtOfDeleteOrderByDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "Delete FROM SaveNotification where date LIKE  ?";
        return _query;
      }
    };
  }

  @Override
  public void insertNotification(SaveNotification notification) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSaveNotification.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotification(SaveNotification notification) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSaveNotification.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SaveNotification... notification) {
    __db.beginTransaction();
    try {
      // handleMultiple deletes every given row inside this single transaction, so a failure
      // partway through commits none of them.
      __deletionAdapterOfSaveNotification.handleMultiple(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByDate(String date) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderByDate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null date binds NULL, and LIKE NULL is never true in SQL, so nothing is deleted. A value
      // containing % or _ acts as a wildcard pattern rather than an exact match.
      if (date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, date);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrderByDate.release(_stmt);
    }
  }

  @Override
  public List<SaveNotification> getNotificationList() {
    final String _sql = "Select * from SaveNotification";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException instead of reading the wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfNotification = _cursor.getColumnIndexOrThrow("Notification");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("Date");
      final int _cursorIndexOfActivityDetail = _cursor.getColumnIndexOrThrow("ActivityDetail");
      // An empty table yields an empty list, never null.
      final List<SaveNotification> _result = new ArrayList<SaveNotification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpNotification;
        _tmpNotification = _cursor.getString(_cursorIndexOfNotification);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpActivityDetail;
        _tmpActivityDetail = _cursor.getString(_cursorIndexOfActivityDetail);
        // The constructor takes the four text columns, and id is set afterwards because this
        // constructor does not take it.
        final SaveNotification _item = new SaveNotification(_tmpTitle,_tmpNotification,_tmpDate,_tmpActivityDetail);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps them from leaking if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
