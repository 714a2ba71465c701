/*
 * Reads every OrganizeActivities row with a single SELECT and maps each one into a new
 * OrganizeActivities object. The class has no writes and holds only the RoomDatabase it queries.
 * Column positions are found by name once, then each row's fields are copied through the setters.
 */
package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.brabenex.order.world.illuminaticonspiracy.bean.OrganizeActivities;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class OrganizeActivitiesDao_Impl implements OrganizeActivitiesDao {
  private final RoomDatabase __db;

  public OrganizeActivitiesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<OrganizeActivities> getAll() {
    final String _sql = "SELECT * FROM OrganizeActivities";
    // The query has no placeholders, so it takes 0 arguments. The query object is released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // A column missing from the table makes getColumnIndexOrThrow throw IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdName = _cursor.getColumnIndexOrThrow("idName");
      final int _cursorIndexOfEarnTime = _cursor.getColumnIndexOrThrow("earnTime");
      final int _cursorIndexOfWaitTime = _cursor.getColumnIndexOrThrow("waitTime");
      final int _cursorIndexOfEnabled = _cursor.getColumnIndexOrThrow("enabled");
      final int _cursorIndexOfLogic = _cursor.getColumnIndexOrThrow("logic");
      // The list is presized to the row count. With no rows, the method returns an empty list.
      final List<OrganizeActivities> _result = new ArrayList<OrganizeActivities>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrganizeActivities _item;
        _item = new OrganizeActivities();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpIdName;
        _tmpIdName = _cursor.getString(_cursorIndexOfIdName);
        _item.setIdName(_tmpIdName);
        final Integer _tmpEarnTime;
        // earnTime and waitTime, like id, are Integers checked with isNull first, so a NULL column
        // stays null instead of becoming a number from getInt. idName, enabled and logic are read
        // directly as strings.
        if (_cursor.isNull(_cursorIndexOfEarnTime)) {
          _tmpEarnTime = null;
        } else {
          _tmpEarnTime = _cursor.getInt(_cursorIndexOfEarnTime);
        }
        _item.setEarnTime(_tmpEarnTime);
        final Integer _tmpWaitTime;
        if (_cursor.isNull(_cursorIndexOfWaitTime)) {
          _tmpWaitTime = null;
        } else {
          _tmpWaitTime = _cursor.getInt(_cursorIndexOfWaitTime);
        }
        _item.setWaitTime(_tmpWaitTime);
        final String _tmpEnabled;
        _tmpEnabled = _cursor.getString(_cursorIndexOfEnabled);
        _item.setEnabled(_tmpEnabled);
        final String _tmpLogic;
        _tmpLogic = _cursor.getString(_cursorIndexOfLogic);
        _item.setLogic(_tmpLogic);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query object are freed here whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
