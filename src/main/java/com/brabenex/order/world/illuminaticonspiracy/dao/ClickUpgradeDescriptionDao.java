/*
 * Room access to ClickUpgradeDescription rows: bulk insert, delete by entity, and a language
 * lookup that falls back to English.
 */
package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.brabenex.order.world.illuminaticonspiracy.bean.ClickUpgradeDescription;

import java.util.List;

@Dao
public interface ClickUpgradeDescriptionDao {

    @Insert
    void insertAll(List<ClickUpgradeDescription> clickUpgradeList);

    /**
     * Returns the rows for lang, or the 'en' rows only when no row at all has that lang; for
     * example 'fr' with no French rows yields the English ones.
     */
    @Query("SELECT * FROM ClickUpgradeDescription WHERE lang = :lang OR ( lang='en' AND NOT EXISTS(SELECT * FROM ClickUpgradeDescription WHERE lang=:lang) )")
    List<ClickUpgradeDescription> getAllByLang(String lang);

    @Delete
    void delete(ClickUpgradeDescription clickUpgradeDescription);

}
