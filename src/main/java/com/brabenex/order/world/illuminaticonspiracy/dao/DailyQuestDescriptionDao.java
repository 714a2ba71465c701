package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import com.brabenex.order.world.illuminaticonspiracy.bean.DailyQuestDescription;

import java.util.List;

/**
 * A null lang matches no row directly, so it yields every English row.
 */
@Dao
public interface DailyQuestDescriptionDao {

    // Falls back to English rows when none exist for the requested language.
    @Query("SELECT * FROM DailyQuestDescription WHERE lang=:lang OR ( lang='en' AND NOT EXISTS(SELECT * FROM DailyQuestDescription WHERE lang=:lang) )")
    List<DailyQuestDescription> getAllByLang(String lang);
}
