/*
 * Implements ClickUpgradeDescriptionDao on one RoomDatabase. Two adapters built in the constructor
 * turn an entity into a bound INSERT or DELETE, each write runs in its own transaction, and
 * getAllByLang maps cursor rows into new entities. The database and both adapters are fixed at
 * construction and shared by all calls.
 */
package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.brabenex.order.world.illuminaticonspiracy.bean.ClickUpgradeDescription;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ClickUpgradeDescriptionDao_Impl implements ClickUpgradeDescriptionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfClickUpgradeDescription;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfClickUpgradeDescription;

  public ClickUpgradeDescriptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClickUpgradeDescription = new EntityInsertionAdapter<ClickUpgradeDescription>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row with an existing id fail with a constraint error. Inside
        // insertAll's transaction that error skips setTransactionSuccessful, so rows inserted
        // earlier from the same list are rolled back too.
        return "INSERT OR ABORT INTO `ClickUpgradeDescription`(`id`,`upgradeId`,`name`,`description`,`lang`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClickUpgradeDescription value) {
        // The null checks are needed because bindLong takes a primitive long, and unboxing a null
        // Integer would throw NullPointerException. A null field is written as SQL NULL instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUpgradeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUpgradeId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getLang() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLang());
        }
      }
    };
    this.__deletionAdapterOfClickUpgradeDescription = new EntityDeletionOrUpdateAdapter<ClickUpgradeDescription>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ClickUpgradeDescription` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClickUpgradeDescription value) {
        // With a null id the statement becomes id = NULL, which SQL never treats as true, so
        // nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(List<ClickUpgradeDescription> clickUpgradeList) {
    // One transaction covers the whole list. setTransactionSuccessful is reached only if every
    // insert succeeds; otherwise endTransaction rolls all of them back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfClickUpgradeDescription.insert(clickUpgradeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ClickUpgradeDescription clickUpgradeDescription) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfClickUpgradeDescription.handle(clickUpgradeDescription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ClickUpgradeDescription> getAllByLang(String lang) {
    // Returns the requested language's rows, or the 'en' rows when that language has none.
    // Example: with rows in 'en' and 'de', "de" gives only the 'de' rows and "fr" gives the 'en'
    // rows. A null lang also gives the 'en' rows, because lang = NULL matches nothing in either
    // place, which makes NOT EXISTS true.
    final String _sql = "SELECT * FROM ClickUpgradeDescription WHERE lang = ? OR ( lang='en' AND NOT EXISTS(SELECT * FROM ClickUpgradeDescription WHERE lang=?) )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop; a missing column throws
      // IllegalArgumentException rather than reading a wrong value.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUpgradeId = _cursor.getColumnIndexOrThrow("upgradeId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final List<ClickUpgradeDescription> _result = new ArrayList<ClickUpgradeDescription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClickUpgradeDescription _item;
        _item = new ClickUpgradeDescription();
        final Integer _tmpId;
        // getInt cannot signal NULL, so isNull decides first and keeps a NULL id as null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpUpgradeId;
        if (_cursor.isNull(_cursorIndexOfUpgradeId)) {
          _tmpUpgradeId = null;
        } else {
          _tmpUpgradeId = _cursor.getInt(_cursorIndexOfUpgradeId);
        }
        _item.setUpgradeId(_tmpUpgradeId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpLang;
        _tmpLang = _cursor.getString(_cursorIndexOfLang);
        _item.setLang(_tmpLang);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the query object goes back to
      // RoomSQLiteQuery's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
