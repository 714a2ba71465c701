/*
 * Stores and loads IdleUpgrade rows through a RoomDatabase. The constructor builds one insertion
 * adapter, two delete/update adapters and one reusable prepared statement. Each of these turns an
 * IdleUpgrade, or plain arguments, into bound SQL parameters. Every public write runs inside its
 * own transaction, so a call that throws leaves nothing changed. Except for the numeric id, every
 * field is written and read as text, and getAll copies each result row into a new IdleUpgrade.
 */
package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.brabenex.order.world.illuminaticonspiracy.bean.IdleUpgrade;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class IdleUpgradeDao_Impl implements IdleUpgradeDao {
  /**
   * Every adapter and method uses this database. Its beginTransaction, setTransactionSuccessful
   * and endTransaction calls are what make each write all-or-nothing.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfIdleUpgrade;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfIdleUpgrade;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfIdleUpgrade;

  /**
   * One compiled statement reused by update(String, int). Each acquire must be matched by a
   * release so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public IdleUpgradeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIdleUpgrade = new EntityInsertionAdapter<IdleUpgrade>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row that breaks a table constraint fail with an exception. insertAll's
        // transaction then rolls back the rows already inserted in that call.
        return "INSERT OR ABORT INTO `IdleUpgrade`(`id`,`startPrice`,`price`,`actualValue`,`actualLevel`,`startValue`,`maxLevel`,`priceMultiplier`,`enabled`,`type`,`levelToReachForNextUpgrade`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IdleUpgrade value) {
        // Placeholders are 1-based and follow the column list order above. A null field binds SQL
        // NULL, id is bound as a long, and all other fields are bound as strings.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getStartPrice() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartPrice());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrice());
        }
        if (value.getActualValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActualValue());
        }
        if (value.getActualLevel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActualLevel());
        }
        if (value.getStartValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStartValue());
        }
        if (value.getMaxLevel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMaxLevel());
        }
        if (value.getPriceMultiplier() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPriceMultiplier());
        }
        if (value.getEnabled() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEnabled());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        if (value.getLevelToReachForNextUpgrade() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLevelToReachForNextUpgrade());
        }
      }
    };
    this.__deletionAdapterOfIdleUpgrade = new EntityDeletionOrUpdateAdapter<IdleUpgrade>(__db) {
      @Override
      public String createQuery() {
        // Matches by id only. An object whose id is null binds NULL, and because id = NULL is
        // never true in SQL, no row is deleted.
        return "DELETE FROM `IdleUpgrade` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IdleUpgrade value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfIdleUpgrade = new EntityDeletionOrUpdateAdapter<IdleUpgrade>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column, including id, on the row whose current id equals the object's id.
        // If that id is null or matches no row, nothing changes and no error is raised.
        return "UPDATE OR ABORT `IdleUpgrade` SET `id` = ?,`startPrice` = ?,`price` = ?,`actualValue` = ?,`actualLevel` = ?,`startValue` = ?,`maxLevel` = ?,`priceMultiplier` = ?,`enabled` = ?,`type` = ?,`levelToReachForNextUpgrade` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IdleUpgrade value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getStartPrice() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartPrice());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrice());
        }
        if (value.getActualValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActualValue());
        }
        if (value.getActualLevel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActualLevel());
        }
        if (value.getStartValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStartValue());
        }
        if (value.getMaxLevel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMaxLevel());
        }
        if (value.getPriceMultiplier() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPriceMultiplier());
        }
        if (value.getEnabled() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEnabled());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        if (value.getLevelToReachForNextUpgrade() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLevelToReachForNextUpgrade());
        }
        // Parameter 12 feeds the WHERE clause, so the same id is bound twice: once as the new
        // value and once to find the row.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE IdleUpgrade SET actualLevel = ? WHERE id =?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<IdleUpgrade> idleUpgrade) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back. For
    // example, with a list of three where the third row conflicts, none of the three remain
    // stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIdleUpgrade.insert(idleUpgrade);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(IdleUpgrade idleUpgrade) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfIdleUpgrade.handle(idleUpgrade);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(IdleUpgrade idleUpgrade) {
    __db.beginTransaction();
    try {
      // handle binds this one object and runs the UPDATE. An unmatched id simply changes zero
      // rows.
      __updateAdapterOfIdleUpgrade.handle(idleUpgrade);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<IdleUpgrade> idleUpgrade) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element inside this one transaction, so all listed
      // rows change together or none do.
      __updateAdapterOfIdleUpgrade.handleMultiple(idleUpgrade);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(String actualLevel, int id) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction. This returns it to the shared slot even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      // Indices 1 and 2 follow the placeholder order in the query: actualLevel first, then id.
      // Swapping them would write the id into actualLevel.
      int _argIndex = 1;
      if (actualLevel == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, actualLevel);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      // Only the actualLevel column is changed, on rows whose id equals the argument. An unknown
      // id changes zero rows without raising an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public List<IdleUpgrade> getAll() {
    final String _sql = "SELECT * FROM IdleUpgrade";
    // The query has no placeholders, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. A missing column makes
      // getColumnIndexOrThrow throw IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStartPrice = _cursor.getColumnIndexOrThrow("startPrice");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfActualValue = _cursor.getColumnIndexOrThrow("actualValue");
      final int _cursorIndexOfActualLevel = _cursor.getColumnIndexOrThrow("actualLevel");
      final int _cursorIndexOfStartValue = _cursor.getColumnIndexOrThrow("startValue");
      final int _cursorIndexOfMaxLevel = _cursor.getColumnIndexOrThrow("maxLevel");
      final int _cursorIndexOfPriceMultiplier = _cursor.getColumnIndexOrThrow("priceMultiplier");
      final int _cursorIndexOfEnabled = _cursor.getColumnIndexOrThrow("enabled");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLevelToReachForNextUpgrade = _cursor.getColumnIndexOrThrow("levelToReachForNextUpgrade");
      // The list is presized to the row count. An empty table gives an empty list, never null.
      final List<IdleUpgrade> _result = new ArrayList<IdleUpgrade>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IdleUpgrade _item;
        _item = new IdleUpgrade();
        final Integer _tmpId;
        // isNull is checked first so that a NULL id becomes null in the Integer instead of a
        // number from getInt.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpStartPrice;
        // The text columns are copied straight from getString into the setters, with no separate
        // null check.
        _tmpStartPrice = _cursor.getString(_cursorIndexOfStartPrice);
        _item.setStartPrice(_tmpStartPrice);
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final String _tmpActualValue;
        _tmpActualValue = _cursor.getString(_cursorIndexOfActualValue);
        _item.setActualValue(_tmpActualValue);
        final String _tmpActualLevel;
        _tmpActualLevel = _cursor.getString(_cursorIndexOfActualLevel);
        _item.setActualLevel(_tmpActualLevel);
        final String _tmpStartValue;
        _tmpStartValue = _cursor.getString(_cursorIndexOfStartValue);
        _item.setStartValue(_tmpStartValue);
        final String _tmpMaxLevel;
        _tmpMaxLevel = _cursor.getString(_cursorIndexOfMaxLevel);
        _item.setMaxLevel(_tmpMaxLevel);
        final String _tmpPriceMultiplier;
        _tmpPriceMultiplier = _cursor.getString(_cursorIndexOfPriceMultiplier);
        _item.setPriceMultiplier(_tmpPriceMultiplier);
        final String _tmpEnabled;
        _tmpEnabled = _cursor.getString(_cursorIndexOfEnabled);
        _item.setEnabled(_tmpEnabled);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpLevelToReachForNextUpgrade;
        _tmpLevelToReachForNextUpgrade = _cursor.getString(_cursorIndexOfLevelToReachForNextUpgrade);
        _item.setLevelToReachForNextUpgrade(_tmpLevelToReachForNextUpgrade);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so both are freed even when a
      // column lookup or a setter throws.
      _cursor.close();
      _statement.release();
    }
  }
}
