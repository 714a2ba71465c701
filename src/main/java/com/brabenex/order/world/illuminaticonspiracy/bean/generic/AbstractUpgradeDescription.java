/*
 * Declares the five columns and accessors shared by upgrade-description entities.
 * ClickUpgradeDescriptionDao_Impl's SQL names exactly these columns in this order: id, upgradeId,
 * name, description and lang.
 */
package com.brabenex.order.world.illuminaticonspiracy.bean.generic;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * Shared Room columns for the texts of every upgrade kind, one row per upgrade and language.
 */
@SuppressWarnings("WeakerAccess")
@Entity
public class AbstractUpgradeDescription {

    /**
     * Protected so subclasses can read and set the columns directly; Integer so a NULL id stays
     * null.
     */
    @PrimaryKey
    protected Integer id;

    @ColumnInfo(name = "upgradeId")
    protected Integer upgradeId;

    @ColumnInfo(name = "name")
    protected String name;

    @ColumnInfo(name = "description")
    protected String description;

    /**
     * Matched exactly by the language query in ClickUpgradeDescriptionDao_Impl, which falls back
     * to rows with lang 'en' only when no row has the requested code.
     */
    @ColumnInfo(name = "lang")
    protected String lang;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUpgradeId() {
        return upgradeId;
    }

    public void setUpgradeId(Integer upgradeId) {
        this.upgradeId = upgradeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
