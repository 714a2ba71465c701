/*
 * Declares one read of every DailyQuest row; DailyQuestDao_Impl carries out the query and maps
 * each row.
 */
package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import com.brabenex.order.world.illuminaticonspiracy.bean.DailyQuest;

import java.util.List;

@Dao
public interface DailyQuestDao {

    @Query("SELECT * FROM DailyQuest")
    List<DailyQuest> getAll();
}
