/*
 * Declares the Room operations for the player record; every query is fixed to the row with id 1,
 * and totalEarned is passed as text.
 */
package com.brabenex.order.world.illuminaticonspiracy.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.brabenex.order.world.illuminaticonspiracy.bean.User;

@Dao
public interface UserDao {

    @Update
    void update(User user);

    @Query("SELECT * FROM User where id = 1")
    public User getUser();

    @Query("UPDATE User SET totalEarned = :totalEarned WHERE id =1")
    void update(final String totalEarned);

}
