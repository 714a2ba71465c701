/*
 * Declares bulk insert, delete and language-filtered reads for IdleUpgradeDescription rows.
 * IdleUpgradeDescriptionDao_Impl carries out each one with the SQL shown there.
 */
package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.brabenex.order.world.illuminaticonspiracy.bean.IdleUpgradeDescription;

import java.util.List;

@Dao
public interface IdleUpgradeDescriptionDao {

    /**
     * The whole list is inserted in one transaction, so one failing row undoes the rest of the
     * list.
     */
    @Insert
    void insertAll(List<IdleUpgradeDescription> idleUpgradeDescription);

    @Delete
    void delete(IdleUpgradeDescription idleUpgradeDescription);

    // Falls back to English rows when none exist for the requested language.
    @Query("SELECT * FROM IdleUpgradeDescription WHERE lang=:lang OR ( lang='en' AND NOT EXISTS(SELECT * FROM IdleUpgradeDescription WHERE lang=:lang) )")
    List<IdleUpgradeDescription> getAllByLang(String lang);

}
