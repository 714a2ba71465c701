/*
 * Room database over twelve entity tables, reached through one lazily built, process-wide instance
 * whose DAO getters the rest of the app calls. getInstance builds it on first use from the
 * idle_games.db file with the open helper factory that SafeHelperProvider returns, and
 * clearInstance drops it so the next call builds again. synchronize writes the in-memory game
 * state held in FastSave back to its tables: the user, idle upgrades, click upgrades and reset
 * upgrades. It stamps the user's last access time first. Daily quests and organize activities are
 * not written by synchronize.
 */
package com.brabenex.order.world.illuminaticonspiracy.config;

import android.annotation.SuppressLint;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.util.Log;

import com.appizona.yehiahd.fastsave.FastSave;
import com.crashlytics.android.Crashlytics;
import com.brabenex.order.world.illuminaticonspiracy.bean.ClickUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.ClickUpgradeDescription;
import com.brabenex.order.world.illuminaticonspiracy.bean.Configuration;
import com.brabenex.order.world.illuminaticonspiracy.bean.DailyQuest;
import com.brabenex.order.world.illuminaticonspiracy.bean.DailyQuestDescription;
import com.brabenex.order.world.illuminaticonspiracy.bean.IdleUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.IdleUpgradeDescription;
import com.brabenex.order.world.illuminaticonspiracy.bean.OrganizeActivities;
import com.brabenex.order.world.illuminaticonspiracy.bean.OrganizeActivitiesDescription;
import com.brabenex.order.world.illuminaticonspiracy.bean.ResetUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.ResetUpgradeDescription;
import com.brabenex.order.world.illuminaticonspiracy.bean.User;
import com.brabenex.order.world.illuminaticonspiracy.container.ClickUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.IdleUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.container.ResetUpgradeContainer;
import com.brabenex.order.world.illuminaticonspiracy.dao.ClickUpgradeDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.ClickUpgradeDescriptionDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.ConfigurationDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.DailyQuestDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.DailyQuestDescriptionDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.IdleUpgradeDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.IdleUpgradeDescriptionDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.OrganizeActivitiesDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.OrganizeActivitiesDescriptionDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.ResetUpgradeDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.ResetUpgradeDescriptionDao;
import com.brabenex.order.world.illuminaticonspiracy.dao.UserDao;
import com.brabenex.order.world.illuminaticonspiracy.util.SafeHelperProvider;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Changing any listed entity means raising this version and adding a migration on the builder in
 * buildDatabase; with exportSchema false Room writes no schema file to compare against.
 */
@Database(entities = {IdleUpgrade.class, User.class, Configuration.class, IdleUpgradeDescription.class, ClickUpgrade.class, ClickUpgradeDescription.class, ResetUpgrade.class, ResetUpgradeDescription.class, OrganizeActivitiesDescription.class, OrganizeActivities.class, DailyQuest.class, DailyQuestDescription.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Shared singleton; it stays null until a getInstance call succeeds and becomes null again
    // after clearInstance.
    private static AppDatabase instance;

    public abstract IdleUpgradeDao getIdleUpgradeDao();

    public abstract UserDao getUserDao();

    public abstract ConfigurationDao getConfigurationDao();

    public abstract IdleUpgradeDescriptionDao getIdleUpgradeDescriptionDao();

    public abstract ClickUpgradeDao getClickUpgradeDao();

    public abstract ClickUpgradeDescriptionDao getClickUpgradeDescriptionDao();

    public abstract ResetUpgradeDao getResetUpgradeDao();

    public abstract ResetUpgradeDescriptionDao getResetUpgradeDescriptionDao();

    public abstract OrganizeActivitiesDao getOrganizeActivitiesDao();

    public abstract OrganizeActivitiesDescriptionDao getOrganizeActivitiesDescriptionDao();

    public abstract DailyQuestDao getDailyQuestDao();

    public abstract DailyQuestDescriptionDao getDailyQuestDescriptionDao();

    // Builds only while instance is null. If building throws, the exception goes to Crashlytics
    // and null is returned, and because instance stays null the next call tries again.
    public static AppDatabase getInstance(final Context context) {
        if (instance == null) {
            try {
                instance = buildDatabase(context);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return instance;
    }

    // allowMainThreadQueries lets DAO calls run on the UI thread without Room's main-thread check
    // throwing, for example the updates in synchronize.
    private static AppDatabase buildDatabase(final Context context) throws Exception {

        return Room.databaseBuilder(context, AppDatabase.class, "idle_games.db")
                .openHelperFactory(SafeHelperProvider.getFactory(context))
                .allowMainThreadQueries()
                .build();
    }

    // Forces the next getInstance to build a new database object.
    public static void clearInstance() {
        instance = null;
    }

    // Day/month/year with 24-hour time and no zone, in the device's default locale; this text is
    // what gets stored as the user's last access.
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    // Expects FastSave to hold the user under "u" and the upgrade containers under "iul", "cul"
    // and "rul"; a missing entry gives null and the call fails at its first use. Writes go through
    // the static instance, not this object, one table at a time with no enclosing transaction. A
    // failure partway leaves the earlier tables already written.
    public void synchronize() {
        User user = FastSave.getInstance().getObject("u", User.class);

        // The timestamp is set on the user before the update, so the saved row carries the time of
        // this sync.
        final Date date = Calendar.getInstance().getTime();
        String dateStr = dateFormat.format(date);
        user.setLastAccess(dateStr);

        instance.getUserDao().update(user);

        // Only the upgrade lists are written here; the description lists in each container are not
        // saved.
        IdleUpgradeContainer iuc = FastSave.getInstance().getObject("iul", IdleUpgradeContainer.class);
        instance.getIdleUpgradeDao().update(iuc.getIdleUpgradeList());

        ClickUpgradeContainer cuc = FastSave.getInstance().getObject("cul", ClickUpgradeContainer.class);
        instance.getClickUpgradeDao().update(cuc.getClickUpgradeList());

        ResetUpgradeContainer ruc = FastSave.getInstance().getObject("rul", ResetUpgradeContainer.class);
        instance.getResetUpgradeDao().update(ruc.getResetUpgradeList());

        Log.i("AppDatabase", "database synchronized correctly");
    }
}
