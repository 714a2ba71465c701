/*
 * Declares Room access to the ClickUpgrade table: bulk insert, full read, whole-row update and
 * delete matched by primary key, and an update of actualLevel alone.
 */
package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.brabenex.order.world.illuminaticonspiracy.bean.ClickUpgrade;

import java.util.List;

@Dao
public interface ClickUpgradeDao {

    @Insert
    void insertAll(List<ClickUpgrade> clickUpgradeList);

    @Update
    void update(ClickUpgrade clickUpgrade);

    @Delete
    void delete(ClickUpgrade clickUpgrade);

    @Query("SELECT * FROM ClickUpgrade")
    List<ClickUpgrade> getAll();

    /**
     * Changes only actualLevel; an id that matches no row changes nothing.
     */
    @Query("UPDATE ClickUpgrade SET actualLevel = :actualLevel WHERE id =:id")
    void update(String actualLevel,int id);

    @Update
    void update(List<ClickUpgrade> clickUpgradeList);
}
