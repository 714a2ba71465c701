/*
 * Runs the fixed app_version query and reads one string column. It returns null when no row
 * matches, and when several rows share the name it uses only the first row the cursor yields.
 */
package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

@SuppressWarnings("unchecked")
public class ConfigurationDao_Impl implements ConfigurationDao {
  private final RoomDatabase __db;

  public ConfigurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public String getAppVersion() {
    final String _sql = "SELECT configValue FROM Configuration WHERE name = 'app_version'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Index 0 because the query selects the single column configValue.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
