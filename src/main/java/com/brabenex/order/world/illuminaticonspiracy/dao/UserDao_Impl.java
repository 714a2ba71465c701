/*
 * Implements UserDao on a RoomDatabase, where most amounts are stored as strings. The constructor
 * prepares a full-row update adapter and one reusable statement that sets only totalEarned.
 * update(User) rewrites every column of the row matching the user's id. update(String) touches
 * only row 1, and getUser reads row 1 back or returns null. Both writes run inside a transaction,
 * so an exception leaves the row unchanged.
 */
package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.brabenex.order.world.illuminaticonspiracy.bean.User;

@SuppressWarnings("unchecked")
public class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  /**
   * Updates every column of an existing row keyed by id; it never inserts, so a user whose id has
   * no row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUser;

  /**
   * A single compiled statement reused across calls; each use must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: nine SET values, then the WHERE id. The id is therefore bound twice,
        // at positions 1 and 10, and both must carry the same value.
        return "UPDATE OR ABORT `User` SET `id` = ?,`clickValue` = ?,`ladderValue` = ?,`totalEarned` = ?,`incomingSecond` = ?,`lastAccess` = ?,`upgradesBought` = ?,`resetUserNumber` = ?,`resetActualValue` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Amounts such as clickValue are bound as strings, so arbitrary-precision decimals keep
        // their exact text rather than being stored as floating point.
        if (value.getClickValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClickValue());
        }
        if (value.getLadderValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLadderValue());
        }
        if (value.getTotalEarned() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTotalEarned());
        }
        if (value.getIncomingSecond() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIncomingSecond());
        }
        if (value.getLastAccess() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastAccess());
        }
        if (value.getUpgradesBought() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUpgradesBought());
        }
        if (value.getResetUserNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getResetUserNumber());
        }
        if (value.getResetActualValue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getResetActualValue());
        }
        // A null id binds NULL in the WHERE clause, which matches no row, so the update silently
        // does nothing.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE User SET totalEarned = ? WHERE id =1";
        return _query;
      }
    };
  }

  @Override
  public void update(User user) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(String totalEarned) {
    // The statement is acquired before the transaction starts and released after it ends, in
    // finally, so it returns for reuse even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null argument writes NULL into totalEarned rather than leaving the old value.
      if (totalEarned == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, totalEarned);
      }
      // If no row has id 1, zero rows change and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public User getUser() {
    final String _sql = "SELECT * FROM User where id = 1";
    // Takes zero arguments because the id is fixed in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfClickValue = _cursor.getColumnIndexOrThrow("clickValue");
      final int _cursorIndexOfLadderValue = _cursor.getColumnIndexOrThrow("ladderValue");
      final int _cursorIndexOfTotalEarned = _cursor.getColumnIndexOrThrow("totalEarned");
      final int _cursorIndexOfIncomingSecond = _cursor.getColumnIndexOrThrow("incomingSecond");
      final int _cursorIndexOfLastAccess = _cursor.getColumnIndexOrThrow("lastAccess");
      final int _cursorIndexOfUpgradesBought = _cursor.getColumnIndexOrThrow("upgradesBought");
      final int _cursorIndexOfResetUserNumber = _cursor.getColumnIndexOrThrow("resetUserNumber");
      final int _cursorIndexOfResetActualValue = _cursor.getColumnIndexOrThrow("resetActualValue");
      final User _result;
      // Only the first row is read; when row 1 does not exist the method returns null, so callers
      // must handle a missing user.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpClickValue;
        _tmpClickValue = _cursor.getString(_cursorIndexOfClickValue);
        _result.setClickValue(_tmpClickValue);
        final String _tmpLadderValue;
        _tmpLadderValue = _cursor.getString(_cursorIndexOfLadderValue);
        _result.setLadderValue(_tmpLadderValue);
        final String _tmpTotalEarned;
        _tmpTotalEarned = _cursor.getString(_cursorIndexOfTotalEarned);
        _result.setTotalEarned(_tmpTotalEarned);
        final String _tmpIncomingSecond;
        _tmpIncomingSecond = _cursor.getString(_cursorIndexOfIncomingSecond);
        _result.setIncomingSecond(_tmpIncomingSecond);
        final String _tmpLastAccess;
        _tmpLastAccess = _cursor.getString(_cursorIndexOfLastAccess);
        _result.setLastAccess(_tmpLastAccess);
        final Integer _tmpUpgradesBought;
        // upgradesBought and resetUserNumber are nullable integers, so NULL is kept as null rather
        // than read as a number.
        if (_cursor.isNull(_cursorIndexOfUpgradesBought)) {
          _tmpUpgradesBought = null;
        } else {
          _tmpUpgradesBought = _cursor.getInt(_cursorIndexOfUpgradesBought);
        }
        _result.setUpgradesBought(_tmpUpgradesBought);
        final Integer _tmpResetUserNumber;
        if (_cursor.isNull(_cursorIndexOfResetUserNumber)) {
          _tmpResetUserNumber = null;
        } else {
          _tmpResetUserNumber = _cursor.getInt(_cursorIndexOfResetUserNumber);
        }
        _result.setResetUserNumber(_tmpResetUserNumber);
        final String _tmpResetActualValue;
        _tmpResetActualValue = _cursor.getString(_cursorIndexOfResetActualValue);
        _result.setResetActualValue(_tmpResetActualValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
