/*
 * Implements ResetUpgradeDao against a Room database by mapping the thirteen ResetUpgrade columns
 * to statement parameters and back. The constructor builds reusable helpers: an insert adapter, a
 * delete-by-id adapter, a full-row update adapter and one shared statement for the
 * actualLevel-only update. Each write method runs inside a transaction that commits only if
 * setTransactionSuccessful is reached before endTransaction, so a thrown exception rolls the whole
 * call back. getAll reads every row through a pooled query. The parameter positions in each bind
 * method must follow the column order of the SQL in the matching createQuery.
 */
package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.brabenex.order.world.illuminaticonspiracy.bean.ResetUpgrade;

import java.util.ArrayList;
import java.util.List;

public class ResetUpgradeDao_Impl implements ResetUpgradeDao {
    private final RoomDatabase database;
    /**
     * Binds only the id, the single parameter of its DELETE statement.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapter;
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * Binds all thirteen columns, then the id again as a fourteenth parameter for the WHERE
     * clause.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * One compiled statement reused across calls; it is taken with acquire and must be handed back
     * with release.
     */
    private final SharedSQLiteStatement updateStatement;

    public ResetUpgradeDao_Impl(RoomDatabase database) {
        this.database = database;
        // Positions 1 to 13 follow the column list in the INSERT text. A null field becomes SQL
        // NULL, id and upgradeRelatedId are bound as integers, and every other field is bound as
        // text.
        this.insertionAdapter = new EntityInsertionAdapter<ResetUpgrade>(database) {
            public void bind(SupportSQLiteStatement stmt, ResetUpgrade value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    // The Integer id is widened to long through intValue, since the statement only
                    // takes long integers.
                    stmt.bindLong(1, value.getId().intValue());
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
                if (value.getUpgradeRelatedId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getUpgradeRelatedId().intValue());
                }
                if (value.getLogic() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getLogic());
                }
            }

            public String createQuery() {
                // OR ABORT makes a constraint conflict, such as a duplicate id, throw. Within
                // insertAll that exception skips setTransactionSuccessful, so inserting three rows
                // where the third repeats an id leaves none of the three stored.
                return "INSERT OR ABORT INTO `ResetUpgrade`(`id`,`startPrice`,`price`,`actualValue`,`actualLevel`,`startValue`,`maxLevel`,`priceMultiplier`,`enabled`,`type`,`levelToReachForNextUpgrade`,`upgradeRelatedId`,`logic`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ResetUpgrade>(database) {
            public void bind(SupportSQLiteStatement stmt, ResetUpgrade value) {
                // A null id binds NULL, and id = NULL matches no row, so deleting such an entity
                // removes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId().intValue());
                }
            }

            public String createQuery() {
                // Matches on id alone; the other fields of the passed entity play no part.
                return "DELETE FROM `ResetUpgrade` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ResetUpgrade>(database) {
            public void bind(SupportSQLiteStatement stmt, ResetUpgrade value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId().intValue());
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
                if (value.getUpgradeRelatedId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getUpgradeRelatedId().intValue());
                }
                if (value.getLogic() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getLogic());
                }
                // The fourteenth parameter selects the row by id. The SET clause writes back the
                // same id, so the key never changes through this adapter.
                if (value.getId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getId().intValue());
                }
            }

            public String createQuery() {
                // Rewrites every column of the matched row, so null fields in the entity overwrite
                // the stored values with NULL.
                return "UPDATE OR ABORT `ResetUpgrade` SET `id` = ?,`startPrice` = ?,`price` = ?,`actualValue` = ?,`actualLevel` = ?,`startValue` = ?,`maxLevel` = ?,`priceMultiplier` = ?,`enabled` = ?,`type` = ?,`levelToReachForNextUpgrade` = ?,`upgradeRelatedId` = ?,`logic` = ? WHERE `id` = ?";
            }
        };
        this.updateStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                // Changes one column only, leaving the other twelve as stored.
                return "UPDATE ResetUpgrade SET actualLevel = ? WHERE id =?";
            }
        };
    }

    /**
     * The whole list is inserted in one transaction: either every element is stored or, if any
     * insert throws, none is.
     */
    public void insertAll(List<ResetUpgrade> clicks) {
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(clicks);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs in its own transaction, so a failure leaves the table unchanged.
     */
    public void delete(ResetUpgrade click) {
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(click);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Writes all fields of one entity over the row with the same id; an id that matches nothing
     * updates no row and raises no error.
     */
    public void update(ResetUpgrade click) {
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(click);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Each element is updated in turn inside one transaction, so a failure part way through undoes
     * the earlier updates as well.
     */
    public void update(List<ResetUpgrade> clicks) {
        this.database.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(clicks);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public void update(String actualLevel, int id) {
        // The shared statement is taken before the transaction starts and released after it ends,
        // so it is returned even when binding or execution throws.
        SupportSQLiteStatement stmt = this.updateStatement.acquire();
        this.database.beginTransaction();
        try {
            if (actualLevel == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, actualLevel);
            }
            // The id is a primitive int and so is always bound; it can never be NULL here.
            stmt.bindLong(2, id);
            // The count of changed rows returned here is discarded, so the caller cannot tell
            // whether the id existed.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateStatement.release(stmt);
        }
    }

    /**
     * Reads every row, in the order SQLite returns them, since the query has no ORDER BY.
     */
    public List<ResetUpgrade> getAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ResetUpgrade", 0);
        Cursor _cursor = this.database.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfStartPrice = _cursor.getColumnIndexOrThrow("startPrice");
            int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
            int _cursorIndexOfActualValue = _cursor.getColumnIndexOrThrow("actualValue");
            int _cursorIndexOfActualLevel = _cursor.getColumnIndexOrThrow("actualLevel");
            int _cursorIndexOfStartValue = _cursor.getColumnIndexOrThrow("startValue");
            int _cursorIndexOfMaxLevel = _cursor.getColumnIndexOrThrow("maxLevel");
            int _cursorIndexOfPriceMultiplier = _cursor.getColumnIndexOrThrow("priceMultiplier");
            int _cursorIndexOfEnabled = _cursor.getColumnIndexOrThrow("enabled");
            int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            int _cursorIndexOfLevelToReachForNextUpgrade = _cursor.getColumnIndexOrThrow("levelToReachForNextUpgrade");
            int _cursorIndexOfUpgradeRelatedId = _cursor.getColumnIndexOrThrow("upgradeRelatedId");
            int _cursorIndexOfLogic = _cursor.getColumnIndexOrThrow("logic");
            List<ResetUpgrade> _result = new ArrayList<>(_cursor.getCount());
            // valueOf is reset to null at the top of each pass, so a row with a NULL
            // upgradeRelatedId gets null instead of the previous row's value.
            while (true) {
                Integer valueOf = null;
                if (!_cursor.moveToNext()) {
                    break;
                }
                ResetUpgrade _item = new ResetUpgrade();
                // A NULL id stays null; a stored id is boxed as an Integer.
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId)));
                _item.setStartPrice(_cursor.getString(_cursorIndexOfStartPrice));
                _item.setPrice(_cursor.getString(_cursorIndexOfPrice));
                _item.setActualValue(_cursor.getString(_cursorIndexOfActualValue));
                _item.setActualLevel(_cursor.getString(_cursorIndexOfActualLevel));
                _item.setStartValue(_cursor.getString(_cursorIndexOfStartValue));
                _item.setMaxLevel(_cursor.getString(_cursorIndexOfMaxLevel));
                _item.setPriceMultiplier(_cursor.getString(_cursorIndexOfPriceMultiplier));
                _item.setEnabled(_cursor.getString(_cursorIndexOfEnabled));
                _item.setType(_cursor.getString(_cursorIndexOfType));
                _item.setLevelToReachForNextUpgrade(_cursor.getString(_cursorIndexOfLevelToReachForNextUpgrade));
                // upgradeRelatedId is set only when the column holds a value; otherwise the null
                // from the top of the pass is kept.
                if (!_cursor.isNull(_cursorIndexOfUpgradeRelatedId)) {
                    valueOf = Integer.valueOf(_cursor.getInt(_cursorIndexOfUpgradeRelatedId));
                }
                _item.setUpgradeRelatedId(valueOf);
                _item.setLogic(_cursor.getString(_cursorIndexOfLogic));
                _result.add(_item);
            }

            return _result;
        } finally {
            // The cursor is closed before the query is released back to its pool, and both happen
            // even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
