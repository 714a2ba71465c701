package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

/**
 * When several app_version rows exist, only the first row returned is used.
 */
@Dao
public interface ConfigurationDao {

    /**
     * The app version the database was packaged for, or null when the row is missing.
     */
    @Query("SELECT configValue FROM Configuration WHERE name = 'app_version'")
    String getAppVersion();
}
