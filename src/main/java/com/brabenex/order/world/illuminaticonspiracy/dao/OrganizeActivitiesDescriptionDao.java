package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import com.brabenex.order.world.illuminaticonspiracy.bean.OrganizeActivitiesDescription;

import java.util.List;

/**
 * Read-only DAO for localized activity text.
 */
@Dao
public interface OrganizeActivitiesDescriptionDao {

    // Falls back to English rows when none exist for the requested language.
    @Query("SELECT * FROM OrganizeActivitiesDescription WHERE lang=:lang OR ( lang='en' AND NOT EXISTS(SELECT * FROM OrganizeActivitiesDescription WHERE lang=:lang) )")
    List<OrganizeActivitiesDescription> getAllByLang(String lang);

}
