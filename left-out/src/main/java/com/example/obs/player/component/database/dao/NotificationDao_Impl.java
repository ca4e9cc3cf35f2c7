/*
 * Stores notification rows for each user and sid in the notification_cache table and reads them
 * back as NotificationEntity objects. The constructor builds every write statement once; each
 * write method takes its statement from a field, fills the parameters in the order the SQL names
 * them, runs it between beginTransaction and endTransaction, and hands the statement back in a
 * finally block. Each read method builds a one-parameter statement per call, walks a cursor into
 * entities and then closes the cursor and releases the statement even when mapping throws. The
 * status column splits rows into two groups. Rows with status 0 are the only ones that
 * updateStatus changes, getLatestNotifications returns and getUnreadCount counts, while
 * updateReadByStatus touches only rows whose status is nonzero.
 */
package com.example.obs.player.component.database.dao;

import android.database.Cursor;

import androidx.room.a2_2;
import androidx.room.e2_2;
import androidx.room.l2_2;
import androidx.room.util.a_2;
import androidx.room.util.b_2;
import androidx.room.w_2;

import com.example.obs.player.component.database.entity.NotificationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import l0.j_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl extends NotificationDao {
  // Database handle shared by the insertion adapter, every prepared statement and every query
  // below; all transactions are opened on it.
  private final a2_2 __db;

  // Built once in the constructor and reused by insert; its bind fills the ten columns in the
  // order listed by its INSERT.
  private final w_2<NotificationEntity> __insertionAdapterOfNotificationEntity;

  // Each of the following statement fields holds one fixed SQL text from the constructor and is
  // acquired, filled and released by exactly one method.
  private final l2_2 __preparedStmtOfDeleteNotificationsBefore;

  private final l2_2 __preparedStmtOfUpdateStatus;

  private final l2_2 __preparedStmtOfUpdateReadByStatus;

  private final l2_2 __preparedStmtOfUpdateContentAndTime;

  private final l2_2 __preparedStmtOfDelete;

  private final l2_2 __preparedStmtOfDeleteBySid;

  private final l2_2 __preparedStmtOfClear;

  public NotificationDao_Impl(a2_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEntity = new w_2<NotificationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into SQL NULL, so an entity with id 0 never writes 0 into
        // the id column, while id 7 is written as 7. OR REPLACE makes a row that clashes on a
        // unique constraint get replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `notification_cache` (`id`,`type`,`content`,`title`,`time`,`read`,`user`,`sid`,`status`,`extime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(j_2 stmt, NotificationEntity value) {
        // Parameter positions 1 to 10 must keep matching the column list above; swapping two calls
        // would put values into the wrong columns without any error.
        stmt.u1(1,value.getId());
        stmt.u1(2, value.getType());
        if (value.getContent() == null) {
          stmt.W1(3);
        } else {
          stmt.Z0(3, value.getContent());
        }
        if (value.getTitle() == null) {
          stmt.W1(4);
        } else {
          stmt.Z0(4, value.getTitle());
        }
        stmt.u1(5, value.getTime());
        final int _tmp;
        // The read flag is stored as an integer, so true is written as 1 and false as 0; the read
        // methods turn any nonzero value back into true.
        _tmp = value.getRead() ? 1 : 0;
        stmt.u1(6, _tmp);
        if (value.getUser() == null) {
          stmt.W1(7);
        } else {
          stmt.Z0(7, value.getUser());
        }
        if (value.getSid() == null) {
          stmt.W1(8);
        } else {
          stmt.Z0(8, value.getSid());
        }
        stmt.u1(9, value.getStatus());
        stmt.u1(10, value.getExtime());
      }
    };
    this.__preparedStmtOfDeleteNotificationsBefore = new l2_2(__db) {
      @Override
      public String createQuery() {
        // Strict less-than on extime: with timestamp 1000, a row with extime 999 is deleted and a
        // row with extime 1000 is kept.
        final String _query = "DELETE FROM notification_cache WHERE extime < ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new l2_2(__db) {
      @Override
      public String createQuery() {
        // The status = 0 filter makes this a one-way step when a nonzero status is passed: after
        // the first call sets status 2 for a user and sid, a second call matches no row and
        // changes nothing.
        final String _query = "UPDATE notification_cache SET content = ?, status = ? WHERE user == ? and sid == ? and status = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadByStatus = new l2_2(__db) {
      @Override
      public String createQuery() {
        // Marks as read every row of the user whose status is nonzero; rows still at status 0 keep
        // their read value.
        final String _query = "UPDATE notification_cache SET read = 1 WHERE user == ? and status != 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateContentAndTime = new l2_2(__db) {
      @Override
      public String createQuery() {
        // Only the time column is changed, not extime, so deleteNotificationsBefore still sees the
        // row's old expiry.
        final String _query = "UPDATE notification_cache SET content = ?, title = ?, time = ? WHERE user == ? and sid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new l2_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notification_cache WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySid = new l2_2(__db) {
      @Override
      public String createQuery() {
        // Matches on both user and sid, so the same sid under another user is left alone.
        final String _query = "DELETE FROM notification_cache WHERE user == ? and sid == ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new l2_2(__db) {
      @Override
      public String createQuery() {
        // Removes every row for every user, not only the current one.
        final String _query = "delete from notification_cache";
        return _query;
      }
    };
  }

  @Override
  public long insert(final NotificationEntity item) {
    // The success mark is set only if the adapter call returns normally; if it throws,
    // endTransaction in the finally block runs without it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNotificationEntity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotificationsBefore(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and filled before the transaction opens, and it is released only
    // after endTransaction, so it is never handed back while still in use.
    final j_2 _stmt = __preparedStmtOfDeleteNotificationsBefore.acquire();
    int _argIndex = 1;
    _stmt.u1(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      _stmt.B();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotificationsBefore.release(_stmt);
    }
  }

  @Override
  public void updateStatus(final String user, final String content, final String sid,
      final int status) {
    // Parameter order follows the SQL, not the method signature: content goes to 1, status to 2,
    // user to 3 and sid to 4.
    __db.assertNotSuspendingTransaction();
    final j_2 _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    if (content == null) {
      _stmt.W1(_argIndex);
    } else {
      _stmt.Z0(_argIndex, content);
    }
    _argIndex = 2;
    _stmt.u1(_argIndex, status);
    _argIndex = 3;
    if (user == null) {
      _stmt.W1(_argIndex);
    } else {
      _stmt.Z0(_argIndex, user);
    }
    _argIndex = 4;
    if (sid == null) {
      _stmt.W1(_argIndex);
    } else {
      _stmt.Z0(_argIndex, sid);
    }
    __db.beginTransaction();
    try {
      // The int produced by the statement call is dropped here, so callers cannot tell whether any
      // row matched.
      _stmt.B();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public void updateReadByStatus(final String user) {
    // The single parameter is the user; no status value is passed in because the status != 0 rule
    // is fixed in the SQL.
    __db.assertNotSuspendingTransaction();
    final j_2 _stmt = __preparedStmtOfUpdateReadByStatus.acquire();
    int _argIndex = 1;
    if (user == null) {
      _stmt.W1(_argIndex);
    } else {
      _stmt.Z0(_argIndex, user);
    }
    __db.beginTransaction();
    try {
      _stmt.B();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReadByStatus.release(_stmt);
    }
  }

  @Override
  public void updateContentAndTime(final String user, final String content, final String title,
      final long timestamp, final String sid) {
    // SQL order again differs from the signature: content, title and timestamp come first, then
    // user and sid fill the WHERE clause.
    __db.assertNotSuspendingTransaction();
    final j_2 _stmt = __preparedStmtOfUpdateContentAndTime.acquire();
    int _argIndex = 1;
    if (content == null) {
      _stmt.W1(_argIndex);
    } else {
      _stmt.Z0(_argIndex, content);
    }
    _argIndex = 2;
    if (title == null) {
      _stmt.W1(_argIndex);
    } else {
      _stmt.Z0(_argIndex, title);
    }
    _argIndex = 3;
    // The timestamp argument lands in the time column, which getLatestNotifications and
    // queryByRead sort by.
    _stmt.u1(_argIndex, timestamp);
    _argIndex = 4;
    if (user == null) {
      _stmt.W1(_argIndex);
    } else {
      _stmt.Z0(_argIndex, user);
    }
    _argIndex = 5;
    if (sid == null) {
      _stmt.W1(_argIndex);
    } else {
      _stmt.Z0(_argIndex, sid);
    }
    __db.beginTransaction();
    try {
      _stmt.B();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateContentAndTime.release(_stmt);
    }
  }

  @Override
  public void delete(final int id) {
    // Deletes by the numeric id alone, regardless of user, sid or status.
    __db.assertNotSuspendingTransaction();
    final j_2 _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.u1(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.B();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public int deleteBySid(final String user, final String sid) {
    __db.assertNotSuspendingTransaction();
    final j_2 _stmt = __preparedStmtOfDeleteBySid.acquire();
    int _argIndex = 1;
    if (user == null) {
      _stmt.W1(_argIndex);
    } else {
      _stmt.Z0(_argIndex, user);
    }
    _argIndex = 2;
    if (sid == null) {
      _stmt.W1(_argIndex);
    } else {
      _stmt.Z0(_argIndex, sid);
    }
    __db.beginTransaction();
    try {
      // Unlike delete and the update methods, the int from the statement call is kept and returned
      // to the caller after the transaction is marked successful.
      final int _result = _stmt.B();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySid.release(_stmt);
    }
  }

  @Override
  public void clear() {
    // No parameters are filled because the DELETE has no placeholders.
    __db.assertNotSuspendingTransaction();
    final j_2 _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.B();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public NotificationEntity query(final String sid) {
    // The query has no ORDER BY and matches on sid only, so if several users hold the same sid,
    // which of their rows comes first is not fixed.
    final String _sql = "select * from notification_cache where sid == ?";
    final e2_2 _statement = e2_2.d(_sql, 1);
    int _argIndex = 1;
    if (sid == null) {
      _statement.W1(_argIndex);
    } else {
      _statement.Z0(_argIndex, sid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.f(__db, _statement, false, null);
    try {
      // The ints obtained here per column name serve as the column positions for each getInt,
      // getLong, getString and isNull call below.
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfType = a_2.e(_cursor, "type");
      final int _cursorIndexOfContent = a_2.e(_cursor, "content");
      final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
      final int _cursorIndexOfTime = a_2.e(_cursor, "time");
      final int _cursorIndexOfRead = a_2.e(_cursor, "read");
      final int _cursorIndexOfUser = a_2.e(_cursor, "user");
      final int _cursorIndexOfSid = a_2.e(_cursor, "sid");
      final int _cursorIndexOfStatus = a_2.e(_cursor, "status");
      final int _cursorIndexOfExtime = a_2.e(_cursor, "extime");
      final NotificationEntity _result;
      // Only the first row is mapped; when no row matches, the method returns null rather than
      // throwing, so callers must check for null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        // Any nonzero stored value reads as true, so a stored 2 gives read = true just as 1 does.
        _tmpRead = _tmp != 0;
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpExtime;
        _tmpExtime = _cursor.getLong(_cursorIndexOfExtime);
        _result = new NotificationEntity(_tmpId,_tmpType,_tmpContent,_tmpTitle,_tmpTime,_tmpRead,_tmpUser,_tmpSid,_tmpStatus,_tmpExtime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NotificationEntity getLatestNotifications(final String user) {
    // Sorting by time descending and taking the first row yields the newest status-0 row: with
    // times 100 and 200 for the user, the row with time 200 is returned. Rows with equal time have
    // no fixed order.
    final String _sql = "select * from notification_cache where user == ? and status = 0 ORDER BY time DESC";
    final e2_2 _statement = e2_2.d(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.W1(_argIndex);
    } else {
      _statement.Z0(_argIndex, user);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.f(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfType = a_2.e(_cursor, "type");
      final int _cursorIndexOfContent = a_2.e(_cursor, "content");
      final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
      final int _cursorIndexOfTime = a_2.e(_cursor, "time");
      final int _cursorIndexOfRead = a_2.e(_cursor, "read");
      final int _cursorIndexOfUser = a_2.e(_cursor, "user");
      final int _cursorIndexOfSid = a_2.e(_cursor, "sid");
      final int _cursorIndexOfStatus = a_2.e(_cursor, "status");
      final int _cursorIndexOfExtime = a_2.e(_cursor, "extime");
      final NotificationEntity _result;
      // Returns null when the user has no row with status 0, even if the user has rows with other
      // status values.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpExtime;
        _tmpExtime = _cursor.getLong(_cursorIndexOfExtime);
        _result = new NotificationEntity(_tmpId,_tmpType,_tmpContent,_tmpTitle,_tmpTime,_tmpRead,_tmpUser,_tmpSid,_tmpStatus,_tmpExtime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationEntity> queryByRead(final String user) {
    // Filters on read only, not on status, so the list can hold rows that getUnreadCount does not
    // count.
    final String _sql = "select * from notification_cache where user == ? and read = 0 ORDER BY time DESC";
    final e2_2 _statement = e2_2.d(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.W1(_argIndex);
    } else {
      _statement.Z0(_argIndex, user);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.f(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfType = a_2.e(_cursor, "type");
      final int _cursorIndexOfContent = a_2.e(_cursor, "content");
      final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
      final int _cursorIndexOfTime = a_2.e(_cursor, "time");
      final int _cursorIndexOfRead = a_2.e(_cursor, "read");
      final int _cursorIndexOfUser = a_2.e(_cursor, "user");
      final int _cursorIndexOfSid = a_2.e(_cursor, "sid");
      final int _cursorIndexOfStatus = a_2.e(_cursor, "status");
      final int _cursorIndexOfExtime = a_2.e(_cursor, "extime");
      // The list is sized from the cursor's row count and is returned empty, never null, when no
      // row matches.
      final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
      // Rows arrive newest first because of the ORDER BY, and the list keeps that order.
      while(_cursor.moveToNext()) {
        final NotificationEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpExtime;
        _tmpExtime = _cursor.getLong(_cursorIndexOfExtime);
        _item = new NotificationEntity(_tmpId,_tmpType,_tmpContent,_tmpTitle,_tmpTime,_tmpRead,_tmpUser,_tmpSid,_tmpStatus,_tmpExtime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUnreadCount(final String user) {
    // Counts rows that are both unread and at status 0. For example, a user with three unread
    // rows, one of them with status 1, gets 2 here, while queryByRead returns all three.
    final String _sql = "select COUNT(*) as count FROM notification_cache WHERE user == ? and read = 0 and status = 0";
    final e2_2 _statement = e2_2.d(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.W1(_argIndex);
    } else {
      _statement.Z0(_argIndex, user);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.f(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so getInt(0) reads the count column and the 0 fallback
      // only applies if the cursor has no row at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The returned list is empty, so this class asks for no type converters; Collections.emptyList
  // gives an immutable list that callers cannot add to.
  @SuppressWarnings("unchecked")
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
