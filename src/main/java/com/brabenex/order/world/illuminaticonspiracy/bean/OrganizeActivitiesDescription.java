/*
 * Room entity for the OrganizeActivitiesDescription table, holding display text for an activity: a
 * title and description, the title and body of an OK dialog and of an error dialog, labels for two
 * buttons, and a language code. Each field maps to a column of the same name and has a plain
 * getter and setter.
 */
package com.brabenex.order.world.illuminaticonspiracy.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "OrganizeActivitiesDescription")
public class OrganizeActivitiesDescription {

    @PrimaryKey
    private Integer id;

    /**
     * Links this text to an activity by value only; no foreign key is declared, so Room will not
     * reject an id with no matching OrganizeActivities row, nor remove rows when that activity is
     * deleted.
     */
    @ColumnInfo(name = "organizeActivityId")
    private Integer organizeActivityId;

    @ColumnInfo(name = "title")
    private String title;

    @ColumnInfo(name = "description")
    private String description;

    /**
     * The OK and error texts come as title and description pairs, one pair for each dialog.
     */
    @ColumnInfo(name = "dialogOkDescription")
    private String dialogOkDescription;

    @ColumnInfo(name = "dialogErrorDescription")
    private String dialogErrorDescription;


    @ColumnInfo(name = "dialogOkTitle")
    private String dialogOkTitle;
    @ColumnInfo(name = "dialogErrorTitle")
    private String dialogErrorTitle;
    @ColumnInfo(name = "buttonStep1")
    private String buttonStep1;
    @ColumnInfo(name = "buttonStep2")
    private String buttonStep2;
    /**
     * lang is an ordinary column, not part of the key, so several rows may share one
     * organizeActivityId and differ only in lang.
     */
    @ColumnInfo(name = "lang")
    private String lang;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOrganizeActivityId() {
        return organizeActivityId;
    }

    public void setOrganizeActivityId(Integer organizeActivityId) {
        this.organizeActivityId = organizeActivityId;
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

    public String getDialogOkDescription() {
        return dialogOkDescription;
    }

    public void setDialogOkDescription(String dialogOkDescription) {
        this.dialogOkDescription = dialogOkDescription;
    }

    public String getDialogErrorDescription() {
        return dialogErrorDescription;
    }

    public void setDialogErrorDescription(String dialogErrorDescription) {
        this.dialogErrorDescription = dialogErrorDescription;
    }

    public String getDialogOkTitle() {
        return dialogOkTitle;
    }

    public void setDialogOkTitle(String dialogOkTitle) {
        this.dialogOkTitle = dialogOkTitle;
    }

    public String getDialogErrorTitle() {
        return dialogErrorTitle;
    }

    public void setDialogErrorTitle(String dialogErrorTitle) {
        this.dialogErrorTitle = dialogErrorTitle;
    }

    public String getButtonStep1() {
        return buttonStep1;
    }

    public void setButtonStep1(String buttonStep1) {
        this.buttonStep1 = buttonStep1;
    }

    public String getButtonStep2() {
        return buttonStep2;
    }

    public void setButtonStep2(String buttonStep2) {
        this.buttonStep2 = buttonStep2;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Prints every column, with the two Integer fields unquoted and the String fields in single
     * quotes; a null field prints as null.
     */
    @Override
    public String toString() {
        return "OrganizeActivitiesDescription{" +
                "id=" + id +
                ", organizeActivityId=" + organizeActivityId +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", dialogOkDescription='" + dialogOkDescription + '\'' +
                ", dialogErrorDescription='" + dialogErrorDescription + '\'' +
                ", dialogOkTitle='" + dialogOkTitle + '\'' +
                ", dialogErrorTitle='" + dialogErrorTitle + '\'' +
                ", buttonStep1='" + buttonStep1 + '\'' +
                ", buttonStep2='" + buttonStep2 + '\'' +
                ", lang='" + lang + '\'' +
                '}';
    }
}
