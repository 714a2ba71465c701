/*
 * Bean that Room fills from the DailyQuestDescription table. DailyQuestDescriptionDao_Impl builds
 * one per result row through these setters, so title and description come back null when their
 * columns are NULL.
 */
package com.brabenex.order.world.illuminaticonspiracy.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * Room entity holding the texts of one daily quest, linked by questId and told apart by lang.
 */
@Entity(tableName = "DailyQuestDescription")
public class DailyQuestDescription {

    @PrimaryKey
    private Integer id;

    /**
     * Integer, so a row whose questId is NULL comes back null rather than 0.
     */
    @ColumnInfo(name = "questId")
    private Integer questId;

    @ColumnInfo(name = "title")
    private String title;

    @ColumnInfo(name = "description")
    private String description;

    /**
     * Compared exactly by the language query, which returns the 'en' rows whenever no row carries
     * the requested code.
     */
    @ColumnInfo(name = "lang")
    private String lang;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getQuestId() {
        return questId;
    }

    public void setQuestId(Integer questId) {
        this.questId = questId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
