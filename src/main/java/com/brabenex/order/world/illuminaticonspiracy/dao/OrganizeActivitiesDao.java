/*
 * Declares one read returning every OrganizeActivities row. OrganizeActivitiesDao_Impl carries it
 * out, and no write methods are declared.
 */
package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import com.brabenex.order.world.illuminaticonspiracy.bean.OrganizeActivities;

import java.util.List;

@Dao
public interface OrganizeActivitiesDao {

    @Query("SELECT * FROM OrganizeActivities")
    List<OrganizeActivities> getAll();
}
