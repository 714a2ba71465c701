/*
 * Stores and reads localized descriptions of reset upgrades through the ResetUpgradeDescriptionDao
 * interface, using the RoomDatabase passed to the constructor. The constructor builds one
 * insertion adapter and one deletion adapter on that database. insertAll and delete each run their
 * adapter inside a transaction. getAllByLang runs a raw query that falls back to English rows and
 * maps each cursor row into a new ResetUpgradeDescription.
 */
package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.brabenex.order.world.illuminaticonspiracy.bean.ResetUpgradeDescription;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ResetUpgradeDescriptionDao_Impl implements ResetUpgradeDescriptionDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR ABORT, so inserting an id that already exists throws; insertAll then never
   * marks its transaction successful, and the whole batch rolls back.
   */
  private final EntityInsertionAdapter __insertionAdapterOfResetUpgradeDescription;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfResetUpgradeDescription;

  public ResetUpgradeDescriptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResetUpgradeDescription = new EntityInsertionAdapter<ResetUpgradeDescription>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match bind indices 1 to 5 below.
        return "INSERT OR ABORT INTO `ResetUpgradeDescription`(`id`,`upgradeId`,`name`,`description`,`lang`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResetUpgradeDescription value) {
        // Nullable boxed fields are bound as NULL instead of being unboxed, which would throw a
        // NullPointerException on a null Integer.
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
    this.__deletionAdapterOfResetUpgradeDescription = new EntityDeletionOrUpdateAdapter<ResetUpgradeDescription>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only, so the other fields of the passed object play no part in the delete.
        return "DELETE FROM `ResetUpgradeDescription` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResetUpgradeDescription value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such an object deletes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(List<ResetUpgradeDescription> upgradeDescriptions) {
    // The transaction makes a multi-row insert all-or-nothing; endTransaction in finally rolls
    // back unless setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfResetUpgradeDescription.insert(upgradeDescriptions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ResetUpgradeDescription upgradeDescription) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfResetUpgradeDescription.handle(upgradeDescription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ResetUpgradeDescription> getAllByLang(String lang) {
    // Fallback example: for "fr" with French rows present, only those rows come back, because NOT
    // EXISTS excludes the English branch. For "fr" with no French rows, all "en" rows come back.
    // For null, `lang=NULL` never matches and NOT EXISTS is true, so English rows are returned.
    final String _sql = "SELECT * FROM ResetUpgradeDescription WHERE lang=? OR ( lang='en' AND NOT EXISTS(SELECT * FROM ResetUpgradeDescription WHERE lang=?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // The same language is bound to both placeholders, because the query tests it in the outer
    // filter and in the subquery.
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so the order of SELECT * does not matter; a missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUpgradeId = _cursor.getColumnIndexOrThrow("upgradeId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final List<ResetUpgradeDescription> _result = new ArrayList<ResetUpgradeDescription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResetUpgradeDescription _item;
        _item = new ResetUpgradeDescription();
        final Integer _tmpId;
        // The isNull check keeps a SQL NULL as a null Integer instead of turning it into a number.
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
        // getString already returns null for a NULL column, so text fields need no isNull check.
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
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
