/*
 * Room entity for the IdleUpgrade table, with only the columns inherited from AbstractUpgrade.
 * ClickHandler uses an entry's id to build icon view and drawable names. It uses the actualLevel
 * string to decide whether the icon shows and which click image applies.
 */
package com.brabenex.order.world.illuminaticonspiracy.bean;

import android.arch.persistence.room.Entity;

import com.brabenex.order.world.illuminaticonspiracy.bean.generic.AbstractUpgrade;

@Entity(tableName = "IdleUpgrade")
public class IdleUpgrade extends AbstractUpgrade {


    @Override
    public String toString() {
        return "IdleUpgrade{" +
                "id=" + id +
                ", startPrice='" + startPrice + '\'' +
                ", price='" + price + '\'' +
                ", actualValue='" + actualValue + '\'' +
                ", actualLevel='" + actualLevel + '\'' +
                ", startValue='" + startValue + '\'' +
                ", maxLevel='" + maxLevel + '\'' +
                ", priceMultiplier='" + priceMultiplier + '\'' +
                ", enabled='" + enabled + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
