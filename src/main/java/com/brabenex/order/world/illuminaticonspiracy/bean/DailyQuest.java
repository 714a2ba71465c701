/*
 * Bean that DailyQuestDao_Impl fills column by column from the DailyQuest table. currentReward is
 * kept as text, so decimal digits such as "0.50" are stored and read back exactly. The two derived
 * getters turn that text into a BigDecimal for arithmetic or a formatted string for display.
 */
package com.brabenex.order.world.illuminaticonspiracy.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.brabenex.order.world.illuminaticonspiracy.util.NumberFormatter;

import java.math.BigDecimal;

/**
 * Room entity for a daily quest: logic names the tracked action, goal the steps needed and
 * currentReward the amount collected so far.
 */
@Entity(tableName = "DailyQuest")
public class DailyQuest {

    @PrimaryKey
    private Integer id;

    /**
     * For the "percentage" type, the percent of each tracked amount added to currentReward.
     */
    @ColumnInfo(name = "value")
    private Integer value;

    @ColumnInfo(name = "goal")
    private Integer goal;

    /**
     * Integer rather than int, so a NULL column reads back as null instead of 0.
     */
    @ColumnInfo(name = "progress")
    private Integer progress;

    @ColumnInfo(name = "type")
    private String type;

    @ColumnInfo(name = "logic")
    private String logic;

    @ColumnInfo(name = "currentReward")
    private String currentReward;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public Integer getGoal() {
        return goal;
    }

    public void setGoal(Integer goal) {
        this.goal = goal;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLogic() {
        return logic;
    }

    public void setLogic(String logic) {
        this.logic = logic;
    }

    public String getCurrentReward() {
        return currentReward;
    }

    public void setCurrentReward(String currentReward) {
        this.currentReward = currentReward;
    }

    /**
     * Parses currentReward on every call. A null value throws NullPointerException and non-numeric
     * text throws NumberFormatException, so callers need the column set to a decimal string such
     * as "0.50".
     */
    public BigDecimal getBigDecimalCurrentReward() {
        return new BigDecimal(currentReward);
    }

    /**
     * Formats the raw text through NumberFormatter and leaves currentReward itself unchanged.
     */
    public String getFriendlyCurrentReward() {
        return NumberFormatter.format(currentReward);
    }

    @Override
    public String toString() {
        // Lists all seven columns and quotes the three text ones, giving for example
        // DailyQuest{id=1, ..., currentReward='0.50'}.
        return "DailyQuest{" +
                "id=" + id +
                ", value=" + value +
                ", goal=" + goal +
                ", progress=" + progress +
                ", type='" + type + '\'' +
                ", logic='" + logic + '\'' +
                ", currentReward='" + currentReward + '\'' +
                '}';
    }
}
