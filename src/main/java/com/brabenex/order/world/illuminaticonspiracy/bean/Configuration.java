/*
 * Plain name/value bean that Room fills through its setters; id is the primary key, while the only
 * shown query finds a row by name and reads its configValue.
 */
package com.brabenex.order.world.illuminaticonspiracy.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * Room entity for a named setting, e.g. the row "app_version" that ConfigurationDao reads.
 */
@Entity(tableName = "Configuration")
public class Configuration {

    @PrimaryKey
    private Integer id;

    @ColumnInfo(name = "name")
    private String name;

    /**
     * Stored as text for every setting, so getAppVersion hands back the stored string exactly as
     * it is.
     */
    @ColumnInfo(name = "configValue")
    private String configValue;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
