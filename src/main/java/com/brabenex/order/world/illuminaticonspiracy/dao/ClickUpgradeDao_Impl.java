/*
 * Implements the ClickUpgradeDao contract on top of a RoomDatabase. The constructor builds an
 * insertion adapter, a delete adapter and an update adapter for whole ClickUpgrade rows, plus a
 * reusable statement for the single-column actualLevel update. Every write method opens a
 * transaction, runs its statement, marks success and ends the transaction in a finally block, so a
 * thrown exception rolls back everything done in that call. getAll runs a plain query and maps
 * each cursor row into a new ClickUpgrade, column by column. The id binds and reads as an integer,
 * and every other column binds and reads as text.
 */
package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.brabenex.order.world.illuminaticonspiracy.bean.ClickUpgrade;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ClickUpgradeDao_Impl implements ClickUpgradeDao {
  /**
   * Database that all adapters and queries here run against and that supplies the transactions.
   */
  private final RoomDatabase __db;

  /**
   * Adapter holding the INSERT statement; its bind fills the twelve placeholders in the column
   * order of that statement.
   */
  private final EntityInsertionAdapter __insertionAdapterOfClickUpgrade;

  /**
   * Adapter for DELETE, matched on id alone.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfClickUpgrade;

  /**
   * Adapter for the full-row UPDATE; it needs thirteen bindings, the twelve new values plus the id
   * for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfClickUpgrade;

  /**
   * Reusable statement for the actualLevel update; a caller must acquire it and release it after
   * use.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public ClickUpgradeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClickUpgrade = new EntityInsertionAdapter<ClickUpgrade>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflicting row, such as a duplicate primary key, fail the statement
        // with an exception; inside insertAll that rolls back the whole batch.
        return "INSERT OR ABORT INTO `ClickUpgrade`(`id`,`startPrice`,`price`,`actualValue`,`actualLevel`,`startValue`,`maxLevel`,`priceMultiplier`,`enabled`,`type`,`levelToReachForNextUpgrade`,`logic`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClickUpgrade value) {
        // Each getter is checked for null so a null field is written as SQL NULL instead of being
        // passed to bindLong or bindString; placeholder numbers start at 1, so field k of the
        // column list goes to index k.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // The Integer id is widened to long for binding.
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
        if (value.getLogic() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLogic());
        }
      }
    };
    this.__deletionAdapterOfClickUpgrade = new EntityDeletionOrUpdateAdapter<ClickUpgrade>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ClickUpgrade` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClickUpgrade value) {
        // A null id binds NULL, and since `id` = NULL is never true in SQL, no row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfClickUpgrade = new EntityDeletionOrUpdateAdapter<ClickUpgrade>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and used as the key, so this rewrites every column of the row whose
        // id matches and cannot move a row to a new id.
        return "UPDATE OR ABORT `ClickUpgrade` SET `id` = ?,`startPrice` = ?,`price` = ?,`actualValue` = ?,`actualLevel` = ?,`startValue` = ?,`maxLevel` = ?,`priceMultiplier` = ?,`enabled` = ?,`type` = ?,`levelToReachForNextUpgrade` = ?,`logic` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClickUpgrade value) {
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
        if (value.getLogic() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLogic());
        }
        // Index 13 feeds the WHERE clause; binding the same id as index 1 keeps the row's key
        // unchanged.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
      }
    };
    // Created once and shared by every call to update(String, int), so one statement object is
    // reused across calls.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE ClickUpgrade SET actualLevel = ? WHERE id =?";
        return _query;
      }
    };
  }

  /**
   * Inserting the whole list in one transaction means either every row is stored or, on any
   * failure, none is.
   */
  @Override
  public void insertAll(List<ClickUpgrade> clickUpgradeList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfClickUpgrade.insert(clickUpgradeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id matches the given entity; the argument's other fields play no part.
   */
  @Override
  public void delete(ClickUpgrade clickUpgrade) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfClickUpgrade.handle(clickUpgrade);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ClickUpgrade clickUpgrade) {
    __db.beginTransaction();
    try {
      __updateAdapterOfClickUpgrade.handle(clickUpgrade);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All rows are updated in one transaction; an entity whose id matches no row changes nothing,
   * while an exception on any row rolls back the rows updated before it.
   */
  @Override
  public void update(List<ClickUpgrade> clickUpgradeList) {
    __db.beginTransaction();
    try {
      __updateAdapterOfClickUpgrade.handleMultiple(clickUpgradeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(String actualLevel, int id) {
    // The statement is acquired before the transaction and released only after the transaction
    // ends, in the finally block, so it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null level is written as SQL NULL. Example: update("5", 3) binds "5" to index 1 and 3 to
      // index 2, setting actualLevel to '5' on the row with id 3.
      if (actualLevel == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, actualLevel);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      // Runs the UPDATE; the count of affected rows it returns is not used, so an unknown id
      // passes without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public List<ClickUpgrade> getAll() {
    final String _sql = "SELECT * FROM ClickUpgrade";
    // Zero arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException before any row is read.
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
      final int _cursorIndexOfLogic = _cursor.getColumnIndexOrThrow("logic");
      // Sized to the row count so the list need not grow while it is filled.
      final List<ClickUpgrade> _result = new ArrayList<ClickUpgrade>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClickUpgrade _item;
        _item = new ClickUpgrade();
        final Integer _tmpId;
        // The id column is checked for NULL first because getInt cannot return null; this keeps a
        // NULL id as null instead of turning it into a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpStartPrice;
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
        final String _tmpLogic;
        _tmpLogic = _cursor.getString(_cursorIndexOfLogic);
        _item.setLogic(_tmpLogic);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanups run in finally, so the cursor is closed and the query object released even
      // if reading a row throws; the returned list holds plain objects that do not need the
      // cursor.
      _cursor.close();
      _statement.release();
    }
  }
}
