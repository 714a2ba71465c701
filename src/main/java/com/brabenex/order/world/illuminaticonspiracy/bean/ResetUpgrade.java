/*
 * Room entity for the ResetUpgrade table that adds a logic string and an upgradeRelatedId to the
 * inherited AbstractUpgrade columns, plus a helper returning actualValue as a BigDecimal.
 */
package com.brabenex.order.world.illuminaticonspiracy.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;

import com.brabenex.order.world.illuminaticonspiracy.bean.generic.AbstractUpgrade;

import java.math.BigDecimal;

@Entity(tableName = "ResetUpgrade")
public class ResetUpgrade extends AbstractUpgrade {

    @ColumnInfo(name = "logic")
    private String logic;

    /**
     * Holds another upgrade's id as a plain Integer column; no foreign key is declared, so Room
     * does not check that the referenced row exists.
     */
    @ColumnInfo(name = "upgradeRelatedId")
    private Integer upgradeRelatedId;

    public String getLogic() {
        return logic;
    }

    public void setLogic(String logic) {
        this.logic = logic;
    }

    @Override
    public String toString() {
        return "ResetUpgrade{" +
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
                ", upgradeRelatedId='" + upgradeRelatedId + '\'' +
                '}';
    }

    public Integer getUpgradeRelatedId() {
        return upgradeRelatedId;
    }

    public void setUpgradeRelatedId(Integer upgradeRelatedId) {
        this.upgradeRelatedId = upgradeRelatedId;
    }

    /**
     * Builds a new BigDecimal from actualValue on every call; the constructor throws if the value
     * is not a valid number, and changing the result leaves the stored field as it is.
     */
    public BigDecimal getBigDecimalActualValue() {
        return new BigDecimal(actualValue);
    }
}
