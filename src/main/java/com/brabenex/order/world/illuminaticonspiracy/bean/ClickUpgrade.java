/*
 * Room entity for the ClickUpgrade table that adds a logic column to the upgrade columns inherited
 * from AbstractUpgrade. ClickHandler reads these entries from the saved ClickUpgradeContainer. For
 * entries whose type is "ability", the logic value becomes part of view ids such as "ability_"
 * plus logic, and only logic "X2" is wired to a button.
 */
package com.brabenex.order.world.illuminaticonspiracy.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;

import com.brabenex.order.world.illuminaticonspiracy.bean.generic.AbstractUpgrade;

@Entity(tableName = "ClickUpgrade")
public class ClickUpgrade extends AbstractUpgrade {

    @ColumnInfo(name = "logic")
    private String logic;

    public String getLogic() {
        return logic;
    }

    public void setLogic(String logic) {
        this.logic = logic;
    }

    @Override
    public String toString() {
        return "ClickUpgrade{" +
                "id=" + id +
                ", startPrice='" + startPrice + '\'' +
                ", price='" + price + '\'' +
                ", actualValue='" + actualValue + '\'' +
                ", actualLevel='" + actualLevel + '\'' +
                ", startValue='" + startValue + '\'' +
                ", maxLevel='" + maxLevel + '\'' +
                ", priceMultiplier='" + priceMultiplier + '\'' +
                ", enabled='" + enabled + '\'' +
                ", logic='" + logic + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
