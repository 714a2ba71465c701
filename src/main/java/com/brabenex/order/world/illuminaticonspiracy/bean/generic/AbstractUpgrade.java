/*
 * Room entity base holding the shared upgrade columns: id, price and start price, actual and start
 * values, actual and max levels, price multiplier, enabled flag, type and
 * levelToReachForNextUpgrade. Numeric columns are kept as decimal strings. getBigDecimalPrice and
 * getBigDecimalStartPrice parse them on each call, and getFriendlyPrice formats the price through
 * NumberFormatter for display. The fields are protected, so subclasses can read them without the
 * accessors.
 */
package com.brabenex.order.world.illuminaticonspiracy.bean.generic;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.brabenex.order.world.illuminaticonspiracy.util.NumberFormatter;

import java.math.BigDecimal;

@SuppressWarnings("WeakerAccess")
@Entity
public class AbstractUpgrade {

    /**
     * Primary key comes with the data; Room is not asked to generate it.
     */
    @PrimaryKey
    protected Integer id;

    /**
     * Kept as text so the exact decimal digits survive storage; the getBigDecimal* accessors
     * convert on read.
     */
    @ColumnInfo(name = "price")
    protected String price;

    @ColumnInfo(name = "actualValue")
    protected String actualValue;

    @ColumnInfo(name = "actualLevel")
    protected String actualLevel;

    @ColumnInfo(name = "startValue")
    protected String startValue;

    @ColumnInfo(name = "maxLevel")
    protected String maxLevel;

    @ColumnInfo(name = "priceMultiplier")
    protected String priceMultiplier;

    @ColumnInfo(name = "enabled")
    protected String enabled;

    @ColumnInfo(name = "startPrice")
    protected String startPrice;

    @ColumnInfo(name = "type")
    protected String type;

    @ColumnInfo(name = "levelToReachForNextUpgrade")
    protected String levelToReachForNextUpgrade;

    /**
     * Room can build the entity through this no-argument constructor and then fill the columns via
     * the setters.
     */
    public AbstractUpgrade() {
        // Empty constructor
    }

    /* PROPERTIES METHODS */

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getActualValue() {
        return actualValue;
    }

    public void setActualValue(String actualValue) {
        this.actualValue = actualValue;
    }

    public String getActualLevel() {
        return actualLevel;
    }

    public void setActualLevel(String actualLevel) {
        this.actualLevel = actualLevel;
    }

    public String getStartValue() {
        return startValue;
    }

    public void setStartValue(String startValue) {
        this.startValue = startValue;
    }

    public String getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(String maxLevel) {
        this.maxLevel = maxLevel;
    }

    public String getPriceMultiplier() {
        return priceMultiplier;
    }

    public void setPriceMultiplier(String priceMultiplier) {
        this.priceMultiplier = priceMultiplier;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getFriendlyPrice() {
        return NumberFormatter.format(price);
    }

    /**
     * Parses on every call; a null price throws NullPointerException and non-numeric text throws
     * NumberFormatException.
     */
    public BigDecimal getBigDecimalPrice() {
        return new BigDecimal(price);
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Same parse rules as getBigDecimalPrice, applied to startPrice.
     */
    public BigDecimal getBigDecimalStartPrice() {
        return new BigDecimal(startPrice);
    }

    public String getLevelToReachForNextUpgrade() {
        return levelToReachForNextUpgrade;
    }

    public void setLevelToReachForNextUpgrade(String levelToReachForNextUpgrade) {
        this.levelToReachForNextUpgrade = levelToReachForNextUpgrade;
    }
}
