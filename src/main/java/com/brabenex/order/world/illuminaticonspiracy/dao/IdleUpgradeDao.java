/*
 * Declares the writes and the single read for IdleUpgrade rows. The three update overloads differ
 * in whether they write whole entities, matched by primary key, or only actualLevel.
 */
package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.brabenex.order.world.illuminaticonspiracy.bean.IdleUpgrade;

import java.util.List;

/**
 * Room data access for the IdleUpgrade table.
 */
@Dao
public interface IdleUpgradeDao {

    @Insert
    void insertAll(List<IdleUpgrade> idleUpgrade);

    @Update
    void update(IdleUpgrade idleUpgrade);

    @Delete
    void delete(IdleUpgrade idleUpgrade);

    @Query("SELECT * FROM IdleUpgrade")
    List<IdleUpgrade> getAll();

    /**
     * Writes only actualLevel for the given id; an id with no row changes nothing and raises no
     * error.
     */
    @Query("UPDATE IdleUpgrade SET actualLevel = :actualLevel WHERE id =:id")
    void update(String actualLevel, int id);

    @Update
    void update(List<IdleUpgrade> idleUpgrade);
}
