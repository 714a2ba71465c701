/*
 * Declares the Room operations on ResetUpgrade rows: bulk insert, read all, delete and full-row
 * update matched by id, and a narrow update that rewrites only actualLevel for one id.
 */
package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.brabenex.order.world.illuminaticonspiracy.bean.ResetUpgrade;

import java.util.List;

@Dao
public interface ResetUpgradeDao {
    @Insert
    void insertAll(List<ResetUpgrade> clicks);

    @Query("SELECT * FROM ResetUpgrade")
    List<ResetUpgrade> getAll();

    @Delete
    void delete(ResetUpgrade click);

    @Update
    void update(ResetUpgrade click);

    @Update
    void update(List<ResetUpgrade> clicks);

    /**
     * Only actualLevel changes here; an id with no row changes nothing.
     */
    @Query("UPDATE ResetUpgrade SET actualLevel = :actualLevel WHERE id =:id")
    void update(String actualLevel, int id);
}
