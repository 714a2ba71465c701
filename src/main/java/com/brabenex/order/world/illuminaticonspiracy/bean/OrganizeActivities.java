/*
 * Room entity for the OrganizeActivities table: each row has a caller-assigned integer id, a name,
 * two integer time values, and enabled and logic strings, exposed through plain getters and
 * setters.
 */
package com.brabenex.order.world.illuminaticonspiracy.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "OrganizeActivities")
public class OrganizeActivities {

    /**
     * Room does not generate this key because autoGenerate stays false, so an id must be set
     * before inserting and must differ between rows.
     */
    @PrimaryKey
    private Integer id;

    @ColumnInfo(name = "idName")
    private String idName;

    /**
     * Both time columns are nullable Integer wrappers; unboxing a null one into an int throws
     * NullPointerException.
     */
    @ColumnInfo(name = "waitTime")
    private Integer waitTime;

    @ColumnInfo(name = "earnTime")
    private Integer earnTime;
    @ColumnInfo(name = "enabled")
    private String enabled;

    @ColumnInfo(name = "logic")
    private String logic;

    @Override
    public String toString() {
        return "OrganizeActivities{" +
                "id=" + id +
                ", idName='" + idName + '\'' +
                ", earnTime='" + earnTime + '\'' +
                ", enabled='" + enabled + '\'' +
                ", logic='" + logic + '\'' +
                '}';
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIdName() {
        return idName;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }

    public Integer getEarnTime() {
        return earnTime;
    }

    public void setEarnTime(Integer earnTime) {
        this.earnTime = earnTime;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getLogic() {
        return logic;
    }

    public void setLogic(String logic) {
        this.logic = logic;
    }

    public Integer getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(Integer waitTime) {
        this.waitTime = waitTime;
    }
}
