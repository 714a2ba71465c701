/*
 * Carries out the language lookup for quest texts. It binds the requested language into both
 * places of the fallback query, runs it, and maps each row into a new DailyQuestDescription.
 */
package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.brabenex.order.world.illuminaticonspiracy.bean.DailyQuestDescription;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class DailyQuestDescriptionDao_Impl implements DailyQuestDescriptionDao {
  private final RoomDatabase __db;

  public DailyQuestDescriptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<DailyQuestDescription> getAllByLang(String lang) {
    // Example: with 'en' and 'de' rows, "de" returns only the 'de' rows and "fr" returns the 'en'
    // rows, so a caller gets one language and never a mix. A null lang also returns the 'en' rows,
    // since lang=NULL is never true.
    final String _sql = "SELECT * FROM DailyQuestDescription WHERE lang=? OR ( lang='en' AND NOT EXISTS(SELECT * FROM DailyQuestDescription WHERE lang=?) )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // The second placeholder sits inside NOT EXISTS and must hold the same value as the first;
    // otherwise the fallback would test a different language.
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once, so each field keeps its value even if the table's
      // column order changes.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuestId = _cursor.getColumnIndexOrThrow("questId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final List<DailyQuestDescription> _result = new ArrayList<DailyQuestDescription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyQuestDescription _item;
        _item = new DailyQuestDescription();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpQuestId;
        // A NULL questId stays null rather than becoming 0, since getInt cannot report NULL.
        if (_cursor.isNull(_cursorIndexOfQuestId)) {
          _tmpQuestId = null;
        } else {
          _tmpQuestId = _cursor.getInt(_cursorIndexOfQuestId);
        }
        _item.setQuestId(_tmpQuestId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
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
      // Runs even when mapping fails, so the cursor never stays open.
      _cursor.close();
      _statement.release();
    }
  }
}
