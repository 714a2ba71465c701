/*
 * Provides the SQLite-backed implementation of AppDatabase on top of Room: it builds the open
 * helper whose callback creates, drops and checks twelve tables, registers the same tables with an
 * invalidation tracker, empties every table on demand, and hands out one lazily built DAO per
 * table. Room calls createOpenHelper and createInvalidationTracker while the database object is
 * initialized. The open callback then stores the opened connection in mDatabase and starts the
 * tracker, and the DAO getters and clearAllTables work through that shared connection. The twelve
 * table names appear in five places (create, drop, validate, tracker, clear), and all five must be
 * changed together when a table is added or renamed.
 */
package com.brabenex.order.world.illuminaticonspiracy.config;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.brabenex.order.world.illuminaticonspiracy.dao.ClickUpgradeDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.ClickUpgradeDao_Impl;
import com.brabenex.order.world.illuminaticonspiracy.dao.ClickUpgradeDescriptionDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.ClickUpgradeDescriptionDao_Impl;
import com.brabenex.order.world.illuminaticonspiracy.dao.ConfigurationDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.ConfigurationDao_Impl;
import com.brabenex.order.world.illuminaticonspiracy.dao.DailyQuestDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.DailyQuestDao_Impl;
import com.brabenex.order.world.illuminaticonspiracy.dao.DailyQuestDescriptionDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.DailyQuestDescriptionDao_Impl;
import com.brabenex.order.world.illuminaticonspiracy.dao.IdleUpgradeDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.IdleUpgradeDao_Impl;
import com.brabenex.order.world.illuminaticonspiracy.dao.IdleUpgradeDescriptionDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.IdleUpgradeDescriptionDao_Impl;
import com.brabenex.order.world.illuminaticonspiracy.dao.OrganizeActivitiesDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.OrganizeActivitiesDao_Impl;
import com.brabenex.order.world.illuminaticonspiracy.dao.OrganizeActivitiesDescriptionDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.OrganizeActivitiesDescriptionDao_Impl;
import com.brabenex.order.world.illuminaticonspiracy.dao.ResetUpgradeDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.ResetUpgradeDao_Impl;
import com.brabenex.order.world.illuminaticonspiracy.dao.ResetUpgradeDescriptionDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.ResetUpgradeDescriptionDao_Impl;
import com.brabenex.order.world.illuminaticonspiracy.dao.UserDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database class that Room instantiates in place of the abstract AppDatabase; the DAO
 * getters below implement the abstract accessors declared there, and every DAO receives this
 * instance so that all of them share one open helper, one transaction state and one invalidation
 * tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class AppDatabase_Impl extends AppDatabase {
  // Each of the twelve DAO fields starts null and is filled at most once by its getter. The fields
  // are volatile so that a DAO built inside the synchronized block is fully visible to threads
  // that read the field on the unsynchronized fast path of the double-checked lock.
  private volatile IdleUpgradeDao _idleUpgradeDao;

  private volatile UserDao _userDao;

  private volatile ConfigurationDao _configurationDao;

  private volatile IdleUpgradeDescriptionDao _idleUpgradeDescriptionDao;

  private volatile ClickUpgradeDao _clickUpgradeDao;

  private volatile ClickUpgradeDescriptionDao _clickUpgradeDescriptionDao;

  private volatile ResetUpgradeDao _resetUpgradeDao;

  private volatile ResetUpgradeDescriptionDao _resetUpgradeDescriptionDao;

  private volatile OrganizeActivitiesDao _organizeActivitiesDao;

  private volatile OrganizeActivitiesDescriptionDao _organizeActivitiesDescriptionDao;

  private volatile DailyQuestDao _dailyQuestDao;

  private volatile DailyQuestDescriptionDao _dailyQuestDescriptionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate argument 1 is the schema version. RoomOpenHelper compares it with the version
    // stored in the file to decide between first creation, migration or plain open, so changing
    // any table below without raising it and adding a migration makes the stored and expected
    // schemas disagree.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Counters and prices such as price, actualLevel and maxLevel are stored as TEXT, so
        // SQLite compares and sorts them as strings, not numbers; for example the text '10' sorts
        // before '9'. Any query that orders or compares on these columns sees that behaviour.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IdleUpgrade` (`id` INTEGER, `startPrice` TEXT, `price` TEXT, `actualValue` TEXT, `actualLevel` TEXT, `startValue` TEXT, `maxLevel` TEXT, `priceMultiplier` TEXT, `enabled` TEXT, `type` TEXT, `levelToReachForNextUpgrade` TEXT, PRIMARY KEY(`id`))");
        // Only upgradesBought and resetUserNumber get INTEGER affinity here; the other value
        // columns of User are TEXT, matching the column types checked for User during validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER, `clickValue` TEXT, `ladderValue` TEXT, `totalEarned` TEXT, `incomingSecond` TEXT, `lastAccess` TEXT, `upgradesBought` INTEGER, `resetUserNumber` INTEGER, `resetActualValue` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Configuration` (`id` INTEGER, `name` TEXT, `configValue` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IdleUpgradeDescription` (`id` INTEGER, `upgradeId` INTEGER, `name` TEXT, `description` TEXT, `lang` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClickUpgrade` (`id` INTEGER, `startPrice` TEXT, `price` TEXT, `actualValue` TEXT, `actualLevel` TEXT, `startValue` TEXT, `maxLevel` TEXT, `priceMultiplier` TEXT, `enabled` TEXT, `type` TEXT, `levelToReachForNextUpgrade` TEXT, `logic` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClickUpgradeDescription` (`id` INTEGER, `upgradeId` INTEGER, `name` TEXT, `description` TEXT, `lang` TEXT, PRIMARY KEY(`id`))");
        // ResetUpgrade has the same columns as ClickUpgrade plus upgradeRelatedId. That column is
        // a plain INTEGER with no foreign key declared, so the database does not check that the id
        // it holds exists in another table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ResetUpgrade` (`id` INTEGER, `startPrice` TEXT, `price` TEXT, `actualValue` TEXT, `actualLevel` TEXT, `startValue` TEXT, `maxLevel` TEXT, `priceMultiplier` TEXT, `enabled` TEXT, `type` TEXT, `levelToReachForNextUpgrade` TEXT, `upgradeRelatedId` INTEGER, `logic` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ResetUpgradeDescription` (`id` INTEGER, `upgradeId` INTEGER, `name` TEXT, `description` TEXT, `lang` TEXT, PRIMARY KEY(`id`))");
        // The description tables point to their parent rows through plain INTEGER columns
        // (upgradeId, organizeActivityId, questId) with no foreign keys, so the order of these
        // CREATE statements does not matter and deleting a parent leaves its description rows in
        // place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrganizeActivitiesDescription` (`id` INTEGER, `organizeActivityId` INTEGER, `title` TEXT, `description` TEXT, `dialogOkDescription` TEXT, `dialogErrorDescription` TEXT, `dialogOkTitle` TEXT, `dialogErrorTitle` TEXT, `buttonStep1` TEXT, `buttonStep2` TEXT, `lang` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrganizeActivities` (`id` INTEGER, `idName` TEXT, `earnTime` INTEGER, `waitTime` INTEGER, `enabled` TEXT, `logic` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DailyQuest` (`id` INTEGER, `value` INTEGER, `goal` INTEGER, `progress` INTEGER, `type` TEXT, `logic` TEXT, `currentReward` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DailyQuestDescription` (`id` INTEGER, `questId` INTEGER, `title` TEXT, `description` TEXT, `lang` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity that RoomOpenHelper reads on every open. It
        // is created with IF NOT EXISTS, like the entity tables, so running this method against a
        // file that already has the table does not fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one identity row with id 42; the value written must be
        // the same as the first hash string passed to RoomOpenHelper, or the next open will find
        // an identity mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"127e794ae66925a5f858d4330c3a52fd\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `IdleUpgrade`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Configuration`");
        _db.execSQL("DROP TABLE IF EXISTS `IdleUpgradeDescription`");
        _db.execSQL("DROP TABLE IF EXISTS `ClickUpgrade`");
        _db.execSQL("DROP TABLE IF EXISTS `ClickUpgradeDescription`");
        _db.execSQL("DROP TABLE IF EXISTS `ResetUpgrade`");
        _db.execSQL("DROP TABLE IF EXISTS `ResetUpgradeDescription`");
        _db.execSQL("DROP TABLE IF EXISTS `OrganizeActivitiesDescription`");
        _db.execSQL("DROP TABLE IF EXISTS `OrganizeActivities`");
        _db.execSQL("DROP TABLE IF EXISTS `DailyQuest`");
        _db.execSQL("DROP TABLE IF EXISTS `DailyQuestDescription`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity equals the number of columns of the table, 11 for IdleUpgrade; it only
        // sizes the HashMap and does not limit or check the number of columns.
        final HashMap<String, TableInfo.Column> _columnsIdleUpgrade = new HashMap<String, TableInfo.Column>(11);
        // The TableInfo.Column arguments are name, declared type, notNull and primary-key
        // position. Here id is position 1 of a one-column key and every other column uses 0;
        // notNull is false throughout, matching the CREATE statements, which declare no NOT NULL.
        _columnsIdleUpgrade.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsIdleUpgrade.put("startPrice", new TableInfo.Column("startPrice", "TEXT", false, 0));
        _columnsIdleUpgrade.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsIdleUpgrade.put("actualValue", new TableInfo.Column("actualValue", "TEXT", false, 0));
        _columnsIdleUpgrade.put("actualLevel", new TableInfo.Column("actualLevel", "TEXT", false, 0));
        _columnsIdleUpgrade.put("startValue", new TableInfo.Column("startValue", "TEXT", false, 0));
        _columnsIdleUpgrade.put("maxLevel", new TableInfo.Column("maxLevel", "TEXT", false, 0));
        _columnsIdleUpgrade.put("priceMultiplier", new TableInfo.Column("priceMultiplier", "TEXT", false, 0));
        _columnsIdleUpgrade.put("enabled", new TableInfo.Column("enabled", "TEXT", false, 0));
        _columnsIdleUpgrade.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsIdleUpgrade.put("levelToReachForNextUpgrade", new TableInfo.Column("levelToReachForNextUpgrade", "TEXT", false, 0));
        // Empty sets mean the expected table declares no foreign keys and no indices, so this
        // check expects none of either on IdleUpgrade.
        final HashSet<TableInfo.ForeignKey> _foreignKeysIdleUpgrade = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIdleUpgrade = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIdleUpgrade = new TableInfo("IdleUpgrade", _columnsIdleUpgrade, _foreignKeysIdleUpgrade, _indicesIdleUpgrade);
        // TableInfo.read queries the live schema of the named table; when the table is missing the
        // result cannot equal the expected TableInfo, so a migration that forgets to create a
        // table fails here.
        final TableInfo _existingIdleUpgrade = TableInfo.read(_db, "IdleUpgrade");
        // equals compares table name, columns (name, type affinity, notNull and key position) and
        // the key sets. A single changed column type, for example INTEGER where TEXT is expected,
        // makes this throw with both schemas printed in the message.
        if (! _infoIdleUpgrade.equals(_existingIdleUpgrade)) {
          throw new IllegalStateException("Migration didn't properly handle IdleUpgrade(com.brabenex.order.world.illuminaticonspiracy.bean.IdleUpgrade).\n"
                  + " Expected:\n" + _infoIdleUpgrade + "\n"
                  + " Found:\n" + _existingIdleUpgrade);
        }
        // User expects 9 columns; a migration that adds a column without updating this map and the
        // CREATE statement makes the comparison fail, because the live table then has one more
        // column than expected.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(9);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsUser.put("clickValue", new TableInfo.Column("clickValue", "TEXT", false, 0));
        _columnsUser.put("ladderValue", new TableInfo.Column("ladderValue", "TEXT", false, 0));
        _columnsUser.put("totalEarned", new TableInfo.Column("totalEarned", "TEXT", false, 0));
        _columnsUser.put("incomingSecond", new TableInfo.Column("incomingSecond", "TEXT", false, 0));
        _columnsUser.put("lastAccess", new TableInfo.Column("lastAccess", "TEXT", false, 0));
        // upgradesBought and resetUserNumber are the only INTEGER columns checked for User; every
        // other User column must read back as TEXT.
        _columnsUser.put("upgradesBought", new TableInfo.Column("upgradesBought", "INTEGER", false, 0));
        _columnsUser.put("resetUserNumber", new TableInfo.Column("resetUserNumber", "INTEGER", false, 0));
        _columnsUser.put("resetActualValue", new TableInfo.Column("resetActualValue", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle User(com.brabenex.order.world.illuminaticonspiracy.bean.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Configuration is a three-column table of id, name and configValue, checked the same way
        // as the tables above.
        final HashMap<String, TableInfo.Column> _columnsConfiguration = new HashMap<String, TableInfo.Column>(3);
        _columnsConfiguration.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsConfiguration.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsConfiguration.put("configValue", new TableInfo.Column("configValue", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfiguration = new TableInfo("Configuration", _columnsConfiguration, _foreignKeysConfiguration, _indicesConfiguration);
        final TableInfo _existingConfiguration = TableInfo.read(_db, "Configuration");
        if (! _infoConfiguration.equals(_existingConfiguration)) {
          throw new IllegalStateException("Migration didn't properly handle Configuration(com.brabenex.order.world.illuminaticonspiracy.bean.Configuration).\n"
                  + " Expected:\n" + _infoConfiguration + "\n"
                  + " Found:\n" + _existingConfiguration);
        }
        // The four per-upgrade description tables share this five-column layout (id, a parent id,
        // name or title, description, lang); each is validated separately because each is its own
        // table.
        final HashMap<String, TableInfo.Column> _columnsIdleUpgradeDescription = new HashMap<String, TableInfo.Column>(5);
        _columnsIdleUpgradeDescription.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsIdleUpgradeDescription.put("upgradeId", new TableInfo.Column("upgradeId", "INTEGER", false, 0));
        _columnsIdleUpgradeDescription.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsIdleUpgradeDescription.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsIdleUpgradeDescription.put("lang", new TableInfo.Column("lang", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIdleUpgradeDescription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIdleUpgradeDescription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIdleUpgradeDescription = new TableInfo("IdleUpgradeDescription", _columnsIdleUpgradeDescription, _foreignKeysIdleUpgradeDescription, _indicesIdleUpgradeDescription);
        final TableInfo _existingIdleUpgradeDescription = TableInfo.read(_db, "IdleUpgradeDescription");
        if (! _infoIdleUpgradeDescription.equals(_existingIdleUpgradeDescription)) {
          throw new IllegalStateException("Migration didn't properly handle IdleUpgradeDescription(com.brabenex.order.world.illuminaticonspiracy.bean.IdleUpgradeDescription).\n"
                  + " Expected:\n" + _infoIdleUpgradeDescription + "\n"
                  + " Found:\n" + _existingIdleUpgradeDescription);
        }
        // ClickUpgrade expects the 11 IdleUpgrade columns plus logic, 12 in all.
        final HashMap<String, TableInfo.Column> _columnsClickUpgrade = new HashMap<String, TableInfo.Column>(12);
        _columnsClickUpgrade.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsClickUpgrade.put("startPrice", new TableInfo.Column("startPrice", "TEXT", false, 0));
        _columnsClickUpgrade.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsClickUpgrade.put("actualValue", new TableInfo.Column("actualValue", "TEXT", false, 0));
        _columnsClickUpgrade.put("actualLevel", new TableInfo.Column("actualLevel", "TEXT", false, 0));
        _columnsClickUpgrade.put("startValue", new TableInfo.Column("startValue", "TEXT", false, 0));
        _columnsClickUpgrade.put("maxLevel", new TableInfo.Column("maxLevel", "TEXT", false, 0));
        _columnsClickUpgrade.put("priceMultiplier", new TableInfo.Column("priceMultiplier", "TEXT", false, 0));
        _columnsClickUpgrade.put("enabled", new TableInfo.Column("enabled", "TEXT", false, 0));
        _columnsClickUpgrade.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsClickUpgrade.put("levelToReachForNextUpgrade", new TableInfo.Column("levelToReachForNextUpgrade", "TEXT", false, 0));
        _columnsClickUpgrade.put("logic", new TableInfo.Column("logic", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClickUpgrade = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClickUpgrade = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClickUpgrade = new TableInfo("ClickUpgrade", _columnsClickUpgrade, _foreignKeysClickUpgrade, _indicesClickUpgrade);
        final TableInfo _existingClickUpgrade = TableInfo.read(_db, "ClickUpgrade");
        if (! _infoClickUpgrade.equals(_existingClickUpgrade)) {
          throw new IllegalStateException("Migration didn't properly handle ClickUpgrade(com.brabenex.order.world.illuminaticonspiracy.bean.ClickUpgrade).\n"
                  + " Expected:\n" + _infoClickUpgrade + "\n"
                  + " Found:\n" + _existingClickUpgrade);
        }
        final HashMap<String, TableInfo.Column> _columnsClickUpgradeDescription = new HashMap<String, TableInfo.Column>(5);
        _columnsClickUpgradeDescription.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsClickUpgradeDescription.put("upgradeId", new TableInfo.Column("upgradeId", "INTEGER", false, 0));
        _columnsClickUpgradeDescription.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsClickUpgradeDescription.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsClickUpgradeDescription.put("lang", new TableInfo.Column("lang", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClickUpgradeDescription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClickUpgradeDescription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClickUpgradeDescription = new TableInfo("ClickUpgradeDescription", _columnsClickUpgradeDescription, _foreignKeysClickUpgradeDescription, _indicesClickUpgradeDescription);
        final TableInfo _existingClickUpgradeDescription = TableInfo.read(_db, "ClickUpgradeDescription");
        if (! _infoClickUpgradeDescription.equals(_existingClickUpgradeDescription)) {
          throw new IllegalStateException("Migration didn't properly handle ClickUpgradeDescription(com.brabenex.order.world.illuminaticonspiracy.bean.ClickUpgradeDescription).\n"
                  + " Expected:\n" + _infoClickUpgradeDescription + "\n"
                  + " Found:\n" + _existingClickUpgradeDescription);
        }
        // ResetUpgrade expects 13 columns, two more than IdleUpgrade: upgradeRelatedId as INTEGER
        // and logic as TEXT.
        final HashMap<String, TableInfo.Column> _columnsResetUpgrade = new HashMap<String, TableInfo.Column>(13);
        _columnsResetUpgrade.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsResetUpgrade.put("startPrice", new TableInfo.Column("startPrice", "TEXT", false, 0));
        _columnsResetUpgrade.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsResetUpgrade.put("actualValue", new TableInfo.Column("actualValue", "TEXT", false, 0));
        _columnsResetUpgrade.put("actualLevel", new TableInfo.Column("actualLevel", "TEXT", false, 0));
        _columnsResetUpgrade.put("startValue", new TableInfo.Column("startValue", "TEXT", false, 0));
        _columnsResetUpgrade.put("maxLevel", new TableInfo.Column("maxLevel", "TEXT", false, 0));
        _columnsResetUpgrade.put("priceMultiplier", new TableInfo.Column("priceMultiplier", "TEXT", false, 0));
        _columnsResetUpgrade.put("enabled", new TableInfo.Column("enabled", "TEXT", false, 0));
        _columnsResetUpgrade.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsResetUpgrade.put("levelToReachForNextUpgrade", new TableInfo.Column("levelToReachForNextUpgrade", "TEXT", false, 0));
        // upgradeRelatedId must read back as INTEGER; a migration that creates it as TEXT, like
        // the neighbouring columns, fails validation.
        _columnsResetUpgrade.put("upgradeRelatedId", new TableInfo.Column("upgradeRelatedId", "INTEGER", false, 0));
        _columnsResetUpgrade.put("logic", new TableInfo.Column("logic", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResetUpgrade = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResetUpgrade = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResetUpgrade = new TableInfo("ResetUpgrade", _columnsResetUpgrade, _foreignKeysResetUpgrade, _indicesResetUpgrade);
        final TableInfo _existingResetUpgrade = TableInfo.read(_db, "ResetUpgrade");
        if (! _infoResetUpgrade.equals(_existingResetUpgrade)) {
          throw new IllegalStateException("Migration didn't properly handle ResetUpgrade(com.brabenex.order.world.illuminaticonspiracy.bean.ResetUpgrade).\n"
                  + " Expected:\n" + _infoResetUpgrade + "\n"
                  + " Found:\n" + _existingResetUpgrade);
        }
        final HashMap<String, TableInfo.Column> _columnsResetUpgradeDescription = new HashMap<String, TableInfo.Column>(5);
        _columnsResetUpgradeDescription.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsResetUpgradeDescription.put("upgradeId", new TableInfo.Column("upgradeId", "INTEGER", false, 0));
        _columnsResetUpgradeDescription.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsResetUpgradeDescription.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsResetUpgradeDescription.put("lang", new TableInfo.Column("lang", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResetUpgradeDescription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResetUpgradeDescription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResetUpgradeDescription = new TableInfo("ResetUpgradeDescription", _columnsResetUpgradeDescription, _foreignKeysResetUpgradeDescription, _indicesResetUpgradeDescription);
        final TableInfo _existingResetUpgradeDescription = TableInfo.read(_db, "ResetUpgradeDescription");
        if (! _infoResetUpgradeDescription.equals(_existingResetUpgradeDescription)) {
          throw new IllegalStateException("Migration didn't properly handle ResetUpgradeDescription(com.brabenex.order.world.illuminaticonspiracy.bean.ResetUpgradeDescription).\n"
                  + " Expected:\n" + _infoResetUpgradeDescription + "\n"
                  + " Found:\n" + _existingResetUpgradeDescription);
        }
        // OrganizeActivitiesDescription has 11 columns, all TEXT apart from id and
        // organizeActivityId, which are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsOrganizeActivitiesDescription = new HashMap<String, TableInfo.Column>(11);
        _columnsOrganizeActivitiesDescription.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsOrganizeActivitiesDescription.put("organizeActivityId", new TableInfo.Column("organizeActivityId", "INTEGER", false, 0));
        _columnsOrganizeActivitiesDescription.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsOrganizeActivitiesDescription.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsOrganizeActivitiesDescription.put("dialogOkDescription", new TableInfo.Column("dialogOkDescription", "TEXT", false, 0));
        _columnsOrganizeActivitiesDescription.put("dialogErrorDescription", new TableInfo.Column("dialogErrorDescription", "TEXT", false, 0));
        _columnsOrganizeActivitiesDescription.put("dialogOkTitle", new TableInfo.Column("dialogOkTitle", "TEXT", false, 0));
        _columnsOrganizeActivitiesDescription.put("dialogErrorTitle", new TableInfo.Column("dialogErrorTitle", "TEXT", false, 0));
        _columnsOrganizeActivitiesDescription.put("buttonStep1", new TableInfo.Column("buttonStep1", "TEXT", false, 0));
        _columnsOrganizeActivitiesDescription.put("buttonStep2", new TableInfo.Column("buttonStep2", "TEXT", false, 0));
        _columnsOrganizeActivitiesDescription.put("lang", new TableInfo.Column("lang", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizeActivitiesDescription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganizeActivitiesDescription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganizeActivitiesDescription = new TableInfo("OrganizeActivitiesDescription", _columnsOrganizeActivitiesDescription, _foreignKeysOrganizeActivitiesDescription, _indicesOrganizeActivitiesDescription);
        final TableInfo _existingOrganizeActivitiesDescription = TableInfo.read(_db, "OrganizeActivitiesDescription");
        if (! _infoOrganizeActivitiesDescription.equals(_existingOrganizeActivitiesDescription)) {
          throw new IllegalStateException("Migration didn't properly handle OrganizeActivitiesDescription(com.brabenex.order.world.illuminaticonspiracy.bean.OrganizeActivitiesDescription).\n"
                  + " Expected:\n" + _infoOrganizeActivitiesDescription + "\n"
                  + " Found:\n" + _existingOrganizeActivitiesDescription);
        }
        // In OrganizeActivities, earnTime and waitTime are INTEGER, while enabled is TEXT here
        // just as in the upgrade tables.
        final HashMap<String, TableInfo.Column> _columnsOrganizeActivities = new HashMap<String, TableInfo.Column>(6);
        _columnsOrganizeActivities.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsOrganizeActivities.put("idName", new TableInfo.Column("idName", "TEXT", false, 0));
        _columnsOrganizeActivities.put("earnTime", new TableInfo.Column("earnTime", "INTEGER", false, 0));
        _columnsOrganizeActivities.put("waitTime", new TableInfo.Column("waitTime", "INTEGER", false, 0));
        _columnsOrganizeActivities.put("enabled", new TableInfo.Column("enabled", "TEXT", false, 0));
        _columnsOrganizeActivities.put("logic", new TableInfo.Column("logic", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizeActivities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganizeActivities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganizeActivities = new TableInfo("OrganizeActivities", _columnsOrganizeActivities, _foreignKeysOrganizeActivities, _indicesOrganizeActivities);
        final TableInfo _existingOrganizeActivities = TableInfo.read(_db, "OrganizeActivities");
        if (! _infoOrganizeActivities.equals(_existingOrganizeActivities)) {
          throw new IllegalStateException("Migration didn't properly handle OrganizeActivities(com.brabenex.order.world.illuminaticonspiracy.bean.OrganizeActivities).\n"
                  + " Expected:\n" + _infoOrganizeActivities + "\n"
                  + " Found:\n" + _existingOrganizeActivities);
        }
        // DailyQuest keeps value, goal and progress as INTEGER and only type, logic and
        // currentReward as TEXT, unlike the upgrade tables, which store their numbers as TEXT.
        final HashMap<String, TableInfo.Column> _columnsDailyQuest = new HashMap<String, TableInfo.Column>(7);
        _columnsDailyQuest.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsDailyQuest.put("value", new TableInfo.Column("value", "INTEGER", false, 0));
        _columnsDailyQuest.put("goal", new TableInfo.Column("goal", "INTEGER", false, 0));
        _columnsDailyQuest.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0));
        _columnsDailyQuest.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsDailyQuest.put("logic", new TableInfo.Column("logic", "TEXT", false, 0));
        _columnsDailyQuest.put("currentReward", new TableInfo.Column("currentReward", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyQuest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyQuest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyQuest = new TableInfo("DailyQuest", _columnsDailyQuest, _foreignKeysDailyQuest, _indicesDailyQuest);
        final TableInfo _existingDailyQuest = TableInfo.read(_db, "DailyQuest");
        if (! _infoDailyQuest.equals(_existingDailyQuest)) {
          throw new IllegalStateException("Migration didn't properly handle DailyQuest(com.brabenex.order.world.illuminaticonspiracy.bean.DailyQuest).\n"
                  + " Expected:\n" + _infoDailyQuest + "\n"
                  + " Found:\n" + _existingDailyQuest);
        }
        // DailyQuestDescription is the last table checked; if every check passes the method
        // returns normally and RoomOpenHelper goes on with the open.
        final HashMap<String, TableInfo.Column> _columnsDailyQuestDescription = new HashMap<String, TableInfo.Column>(5);
        _columnsDailyQuestDescription.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsDailyQuestDescription.put("questId", new TableInfo.Column("questId", "INTEGER", false, 0));
        _columnsDailyQuestDescription.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsDailyQuestDescription.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsDailyQuestDescription.put("lang", new TableInfo.Column("lang", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyQuestDescription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyQuestDescription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyQuestDescription = new TableInfo("DailyQuestDescription", _columnsDailyQuestDescription, _foreignKeysDailyQuestDescription, _indicesDailyQuestDescription);
        final TableInfo _existingDailyQuestDescription = TableInfo.read(_db, "DailyQuestDescription");
        if (! _infoDailyQuestDescription.equals(_existingDailyQuestDescription)) {
          throw new IllegalStateException("Migration didn't properly handle DailyQuestDescription(com.brabenex.order.world.illuminaticonspiracy.bean.DailyQuestDescription).\n"
                  + " Expected:\n" + _infoDailyQuestDescription + "\n"
                  + " Found:\n" + _existingDailyQuestDescription);
        }
      }
    }, "127e794ae66925a5f858d4330c3a52fd", "c3cb68cd2b92d74bea6ab666c9853baf");
    // The helper configuration takes context and file name from the Room configuration, so the
    // database name chosen by the builder is the file opened here, and the callback built above is
    // the only place where table creation happens.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration; whichever factory the builder supplied
    // creates the actual helper, and this class only hands it the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "IdleUpgrade","User","Configuration","IdleUpgradeDescription","ClickUpgrade","ClickUpgradeDescription","ResetUpgrade","ResetUpgradeDescription","OrganizeActivitiesDescription","OrganizeActivities","DailyQuest","DailyQuestDescription");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM can take
    // long enough to block the UI.
    super.assertNotMainThread();
    // Getting the writable database opens the file first if it is not yet open, running the create
    // or migration path of the open callback before any DELETE.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the RoomDatabase methods, not straight through _db, so that
      // the invalidation tracker notices the deleted tables when the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `IdleUpgrade`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Configuration`");
      _db.execSQL("DELETE FROM `IdleUpgradeDescription`");
      _db.execSQL("DELETE FROM `ClickUpgrade`");
      _db.execSQL("DELETE FROM `ClickUpgradeDescription`");
      _db.execSQL("DELETE FROM `ResetUpgrade`");
      _db.execSQL("DELETE FROM `ResetUpgradeDescription`");
      _db.execSQL("DELETE FROM `OrganizeActivitiesDescription`");
      _db.execSQL("DELETE FROM `OrganizeActivities`");
      _db.execSQL("DELETE FROM `DailyQuest`");
      _db.execSQL("DELETE FROM `DailyQuestDescription`");
      // Marking success is the last step inside try; if any DELETE throws, this is skipped and
      // endTransaction rolls back every delete already done.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction is always closed before the checkpoint
      // and VACUUM below.
      super.endTransaction();
      // A full WAL checkpoint copies committed pages back into the main file; the cursor is closed
      // at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the connection is still
      // inside one, for example when clearAllTables is called from within a caller's own
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public IdleUpgradeDao getIdleUpgradeDao() {
    if (_idleUpgradeDao != null) {
      return _idleUpgradeDao;
    } else {
      // Every DAO getter locks the same monitor, this database instance, so building one DAO
      // briefly blocks first-time creation of any other, though never a call that finds its field
      // already set.
      synchronized(this) {
        if(_idleUpgradeDao == null) {
          _idleUpgradeDao = new IdleUpgradeDao_Impl(this);
        }
        return _idleUpgradeDao;
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public ConfigurationDao getConfigurationDao() {
    if (_configurationDao != null) {
      return _configurationDao;
    } else {
      synchronized(this) {
        if(_configurationDao == null) {
          _configurationDao = new ConfigurationDao_Impl(this);
        }
        return _configurationDao;
      }
    }
  }

  @Override
  public IdleUpgradeDescriptionDao getIdleUpgradeDescriptionDao() {
    if (_idleUpgradeDescriptionDao != null) {
      return _idleUpgradeDescriptionDao;
    } else {
      synchronized(this) {
        if(_idleUpgradeDescriptionDao == null) {
          _idleUpgradeDescriptionDao = new IdleUpgradeDescriptionDao_Impl(this);
        }
        return _idleUpgradeDescriptionDao;
      }
    }
  }

  @Override
  public ClickUpgradeDao getClickUpgradeDao() {
    if (_clickUpgradeDao != null) {
      return _clickUpgradeDao;
    } else {
      synchronized(this) {
        if(_clickUpgradeDao == null) {
          _clickUpgradeDao = new ClickUpgradeDao_Impl(this);
        }
        return _clickUpgradeDao;
      }
    }
  }

  @Override
  public ClickUpgradeDescriptionDao getClickUpgradeDescriptionDao() {
    if (_clickUpgradeDescriptionDao != null) {
      return _clickUpgradeDescriptionDao;
    } else {
      synchronized(this) {
        if(_clickUpgradeDescriptionDao == null) {
          _clickUpgradeDescriptionDao = new ClickUpgradeDescriptionDao_Impl(this);
        }
        return _clickUpgradeDescriptionDao;
      }
    }
  }

  @Override
  public ResetUpgradeDao getResetUpgradeDao() {
    if (_resetUpgradeDao != null) {
      return _resetUpgradeDao;
    } else {
      synchronized(this) {
        if(_resetUpgradeDao == null) {
          _resetUpgradeDao = new ResetUpgradeDao_Impl(this);
        }
        return _resetUpgradeDao;
      }
    }
  }

  @Override
  public ResetUpgradeDescriptionDao getResetUpgradeDescriptionDao() {
    if (_resetUpgradeDescriptionDao != null) {
      return _resetUpgradeDescriptionDao;
    } else {
      synchronized(this) {
        if(_resetUpgradeDescriptionDao == null) {
          _resetUpgradeDescriptionDao = new ResetUpgradeDescriptionDao_Impl(this);
        }
        return _resetUpgradeDescriptionDao;
      }
    }
  }

  @Override
  public OrganizeActivitiesDao getOrganizeActivitiesDao() {
    if (_organizeActivitiesDao != null) {
      return _organizeActivitiesDao;
    } else {
      synchronized(this) {
        if(_organizeActivitiesDao == null) {
          _organizeActivitiesDao = new OrganizeActivitiesDao_Impl(this);
        }
        return _organizeActivitiesDao;
      }
    }
  }

  @Override
  public OrganizeActivitiesDescriptionDao getOrganizeActivitiesDescriptionDao() {
    if (_organizeActivitiesDescriptionDao != null) {
      return _organizeActivitiesDescriptionDao;
    } else {
      synchronized(this) {
        if(_organizeActivitiesDescriptionDao == null) {
          _organizeActivitiesDescriptionDao = new OrganizeActivitiesDescriptionDao_Impl(this);
        }
        return _organizeActivitiesDescriptionDao;
      }
    }
  }

  @Override
  public DailyQuestDao getDailyQuestDao() {
    if (_dailyQuestDao != null) {
      return _dailyQuestDao;
    } else {
      synchronized(this) {
        if(_dailyQuestDao == null) {
          _dailyQuestDao = new DailyQuestDao_Impl(this);
        }
        return _dailyQuestDao;
      }
    }
  }

  @Override
  public DailyQuestDescriptionDao getDailyQuestDescriptionDao() {
    if (_dailyQuestDescriptionDao != null) {
      return _dailyQuestDescriptionDao;
    } else {
      synchronized(this) {
        if(_dailyQuestDescriptionDao == null) {
          _dailyQuestDescriptionDao = new DailyQuestDescriptionDao_Impl(this);
        }
        return _dailyQuestDescriptionDao;
      }
    }
  }
}
