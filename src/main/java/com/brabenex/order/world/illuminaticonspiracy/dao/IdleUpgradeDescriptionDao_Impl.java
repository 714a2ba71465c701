/*
 * Implements IdleUpgradeDescriptionDao against a RoomDatabase. An insertion adapter and a deletion
 * adapter turn IdleUpgradeDescription objects into bound parameters, and insertAll and delete run
 * them inside a transaction. getAllByLang runs the language query and maps each row into a new
 * object. Each write rolls back fully if it throws.
 */
package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.brabenex.order.world.illuminaticonspiracy.bean.IdleUpgradeDescription;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class IdleUpgradeDescriptionDao_Impl implements IdleUpgradeDescriptionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfIdleUpgradeDescription;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfIdleUpgradeDescription;

  public IdleUpgradeDescriptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIdleUpgradeDescription = new EntityInsertionAdapter<IdleUpgradeDescription>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, and the transaction in insertAll then
        // discards every row of that call. id and upgradeId are bound as numbers; name,
        // description and lang are bound as text.
        return "INSERT OR ABORT INTO `IdleUpgradeDescription`(`id`,`upgradeId`,`name`,`description`,`lang`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IdleUpgradeDescription value) {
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
    this.__deletionAdapterOfIdleUpgradeDescription = new EntityDeletionOrUpdateAdapter<IdleUpgradeDescription>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and because id = NULL never matches, nothing is deleted.
        return "DELETE FROM `IdleUpgradeDescription` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IdleUpgradeDescription value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(List<IdleUpgradeDescription> idleUpgradeDescription) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfIdleUpgradeDescription.insert(idleUpgradeDescription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(IdleUpgradeDescription idleUpgradeDescription) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfIdleUpgradeDescription.handle(idleUpgradeDescription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<IdleUpgradeDescription> getAllByLang(String lang) {
    // Take lang "fr". If any fr row exists, only fr rows come back, because NOT EXISTS is false
    // and the en branch drops out. If no fr row exists, all en rows come back. With lang "en",
    // both branches select the same rows. A null lang matches nothing in the first branch and
    // makes NOT EXISTS true, so en rows are returned.
    final String _sql = "SELECT * FROM IdleUpgradeDescription WHERE lang=? OR ( lang='en' AND NOT EXISTS(SELECT * FROM IdleUpgradeDescription WHERE lang=?) )";
    // The query has two placeholders, one for each lang=?, which is why the count is 2 and the
    // same value is bound twice below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    _argIndex = 2;
    // The second binding must repeat the first. Left unbound, the subquery would compare against
    // NULL, and en rows would come back alongside the requested language.
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name once. A missing column throws IllegalArgumentException
      // before any row is mapped.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUpgradeId = _cursor.getColumnIndexOrThrow("upgradeId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final List<IdleUpgradeDescription> _result = new ArrayList<IdleUpgradeDescription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IdleUpgradeDescription _item;
        _item = new IdleUpgradeDescription();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpUpgradeId;
        // Like id, upgradeId is checked with isNull so that a NULL value stays null in the Integer
        // instead of becoming a number from getInt.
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
      // Both are freed in finally, so an exception while mapping still closes the cursor and
      // returns the query object.
      _cursor.close();
      _statement.release();
    }
  }
}
