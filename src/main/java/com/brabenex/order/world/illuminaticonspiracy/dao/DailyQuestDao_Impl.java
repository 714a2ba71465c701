/*
 * Reads the whole DailyQuest table in one query and maps each row into a new DailyQuest. NULL
 * integer columns become null and text columns are copied as they are. A fresh list is built on
 * every call, and the cursor and statement are released before it returns, even on error.
 */
package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.brabenex.order.world.illuminaticonspiracy.bean.DailyQuest;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class DailyQuestDao_Impl implements DailyQuestDao {
  private final RoomDatabase __db;

  public DailyQuestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<DailyQuest> getAll() {
    final String _sql = "SELECT * FROM DailyQuest";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Looking the positions up by name once keeps the loop independent of the table's column
      // order; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfGoal = _cursor.getColumnIndexOrThrow("goal");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLogic = _cursor.getColumnIndexOrThrow("logic");
      final int _cursorIndexOfCurrentReward = _cursor.getColumnIndexOrThrow("currentReward");
      // Sized from the row count. An empty table gives an empty list, never null.
      final List<DailyQuest> _result = new ArrayList<DailyQuest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyQuest _item;
        _item = new DailyQuest();
        final Integer _tmpId;
        // The same isNull-first pattern repeats for value, goal and progress, because getInt
        // cannot report NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Integer _tmpGoal;
        if (_cursor.isNull(_cursorIndexOfGoal)) {
          _tmpGoal = null;
        } else {
          _tmpGoal = _cursor.getInt(_cursorIndexOfGoal);
        }
        _item.setGoal(_tmpGoal);
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        _item.setProgress(_tmpProgress);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpLogic;
        _tmpLogic = _cursor.getString(_cursorIndexOfLogic);
        _item.setLogic(_tmpLogic);
        final String _tmpCurrentReward;
        // Copied as text without parsing, so an unparsable value fails only later, in
        // getBigDecimalCurrentReward.
        _tmpCurrentReward = _cursor.getString(_cursorIndexOfCurrentReward);
        _item.setCurrentReward(_tmpCurrentReward);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
