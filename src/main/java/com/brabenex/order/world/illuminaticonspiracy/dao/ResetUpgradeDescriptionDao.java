/*
 * Declares the Room operations on ResetUpgradeDescription rows: bulk insert, delete of one entity,
 * and a lookup by language that falls back to the 'en' rows when the requested language has none.
 */
package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.brabenex.order.world.illuminaticonspiracy.bean.ResetUpgradeDescription;

import java.util.List;

@Dao
public interface ResetUpgradeDescriptionDao {
    @Insert
    void insertAll(List<ResetUpgradeDescription> descriptions);

    /**
     * Asking for a stored language returns only its rows; asking for an absent one returns the
     * 'en' rows.
     */
    @Query("SELECT * FROM ResetUpgradeDescription WHERE lang=:lang OR ( lang='en' AND NOT EXISTS(SELECT * FROM ResetUpgradeDescription WHERE lang=:lang))")
    List<ResetUpgradeDescription> getAllByLang(String lang);

    @Delete
    void delete(ResetUpgradeDescription description);
}
