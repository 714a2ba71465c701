/*
 * Room entity for the player record; most quantities are kept as decimal strings and parsed to
 * BigDecimal on demand, so each getBigDecimal* call throws NumberFormatException on non-numeric
 * text and NullPointerException on null. setIncomingSecond(List, List) derives the per-second
 * income from idle upgrades and their percentage boosts. setClickValue(ClickUpgrade) adds a click
 * upgrade into the click value, and reset(User) returns a record to its starting amounts. The
 * Friendly* methods pass the same values through NumberFormatter for display, and the reward
 * methods scale the per-second income.
 */
package com.brabenex.order.world.illuminaticonspiracy.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.util.Log;

import com.brabenex.order.world.illuminaticonspiracy.util.NumberFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
@Entity (tableName = "User")
public class User {

    private static final String TAG = User.class.getSimpleName();

    // Primary key is supplied by the caller through setId; no auto-generation is declared.
    @PrimaryKey
    private Integer id;
    // Stored as text so the table keeps the exact decimal digits.
    @ColumnInfo(name = "clickValue")
    private String clickValue;
    @ColumnInfo(name = "ladderValue")
    private String ladderValue;
    @ColumnInfo(name = "totalEarned")
    private String totalEarned;
    @ColumnInfo(name = "incomingSecond")
    private String incomingSecond;
    @ColumnInfo(name = "lastAccess")
    private String lastAccess;
    @ColumnInfo(name = "upgradesBought")
    private Integer upgradesBought;
    @ColumnInfo(name = "resetUserNumber")
    private Integer resetUserNumber;
    @ColumnInfo(name = "resetActualValue")
    private String resetActualValue;

    public User() {
    }

    /* PROPERTIES METHODS */

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLadderValue() {
        return ladderValue;
    }

    public void setLadderValue(String ladderValue) {
        this.ladderValue = ladderValue;
    }

    public String getTotalEarned() {
        return totalEarned;
    }

    public void setTotalEarned(String totalEarned) {
        this.totalEarned = totalEarned;
    }

    public String getIncomingSecond() {
        return incomingSecond;
    }

    public void setIncomingSecond(String incomingSecond) {
        this.incomingSecond = incomingSecond;
    }

    public String getLastAccess() {
        return lastAccess;
    }

    public void setLastAccess(String lastAccess) {
        this.lastAccess = lastAccess;
    }

    // Sums the actual values of all idle upgrades. Each is raised by the first reset upgrade that
    // targets its id, has logic "percentage", enabled "Y" and a level other than "0". An upgrade
    // with no such reset upgrade counts at face value, and an empty idle list gives "0.000".
    public void setIncomingSecond(List<IdleUpgrade> idleUpgradeList, List<ResetUpgrade> resetUpgradeList) {
        BigDecimal result = new BigDecimal("0");
        BigDecimal toAdd;

        for (IdleUpgrade upgrade : idleUpgradeList) {
            toAdd = new BigDecimal(upgrade.getActualValue());
            for (ResetUpgrade resetUpgrade : resetUpgradeList) {
                if (upgrade.getId().intValue() == resetUpgrade.getUpgradeRelatedId().intValue()
                        && resetUpgrade.getLogic().equals("percentage")
                        && resetUpgrade.getEnabled().equals("Y")
                        && !resetUpgrade.getActualLevel().equals("0")) {
                    // Example: actual value 10 with a reset value of 25 gives 10 + (10 × 25) / 100
                    // = 10 + 2.50 = 12.50; the percentage part is rounded half-up to two decimals
                    // before it is added.
                    toAdd = toAdd.add((toAdd.multiply(resetUpgrade.getBigDecimalActualValue())).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP));
                    // Only the first matching reset upgrade is applied, so boosts for the same
                    // upgrade never stack.
                    break;
                }
            }
            result = result.add(toAdd);
        }
        // The total is rounded half-up to three decimals and stored as text, e.g. 12.50 becomes
        // "12.500".
        setIncomingSecond(result.setScale(3, RoundingMode.HALF_UP).toString());
    }

    public BigDecimal getBigDecimalTotalEarned() {
        return new BigDecimal(totalEarned);
    }

    public String getClickValue() {
        return clickValue;
    }

    public void setClickValue(String clickValue) {
        this.clickValue = clickValue;
    }

    public void setClickValue(ClickUpgrade clickUpgrade) {
        // Adds the upgrade's actual value to the current click value, e.g. "1" plus "0.5" gives
        // "1.5". clickValue must already hold a decimal string, or the parse fails before anything
        // is stored.
        this.setClickValue(new BigDecimal(clickValue).add(new BigDecimal(clickUpgrade.getActualValue())).toString());
    }

    public Integer getUpgradesBought() {
        return upgradesBought;
    }

    public void setUpgradesBought(Integer upgradesBought) {
        this.upgradesBought = upgradesBought;
    }

    public Integer getResetUserNumber() {
        return resetUserNumber;
    }

    public void setResetUserNumber(Integer resetUserNumber) {
        this.resetUserNumber = resetUserNumber;
    }

    public String getResetActualValue() {
        return resetActualValue;
    }

    public void setResetActualValue(String resetActualValue) {
        this.resetActualValue = resetActualValue;
    }

    /* BEAN METHODS */

    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", clickValue='" + clickValue + '\'' +
                ", ladderValue='" + ladderValue + '\'' +
                ", totalEarned='" + totalEarned + '\'' +
                ", incomingSecond='" + incomingSecond + '\'' +
                ", lastAccess='" + lastAccess + '\'' +
                ", upgradesBought=" + upgradesBought +
                ", resetUserNumber=" + resetUserNumber +
                ", resetActualValue='" + resetActualValue + '\'' +
                '}';
    }

    public BigDecimal getBigDecimalClickValue() {
        return new BigDecimal(clickValue);
    }

    public BigDecimal getBigDecimalIncomingSecond() {
        return new BigDecimal(incomingSecond);
    }

    /* UTILITY METHODS */

    public String getFriendlyTotalEarned() {
        return NumberFormatter.format(totalEarned);
    }

    public String getFriendlyIncomingSecond() {
        return NumberFormatter.format(incomingSecond);
    }

    public BigDecimal getBigDecimalUpgradesBought() {
        return new BigDecimal(upgradesBought);
    }

    public BigDecimal getBigDecimalResetUserNumber() {
        return new BigDecimal(resetUserNumber);
    }

    public BigDecimal getBigDecimalResetActualValue() {
        return new BigDecimal(resetActualValue);
    }

    // Works on the passed user, not on this instance. It bumps that user's reset count, which must
    // be non-null to unbox, and stamps the access time. It sets income and total to "0" and click
    // value to "1", while ladder value, upgrades bought and reset actual value are kept.
    public void reset(User user) {
        user.setResetUserNumber(user.getResetUserNumber() + 1);
        // Time is formatted in the device's default locale and time zone as day/month/year
        // hours:minutes:seconds.
        user.setLastAccess(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Calendar.getInstance().getTime()));
        user.setIncomingSecond("0");
        user.setTotalEarned("0");
        user.setClickValue("1");
    }

    public String getFriendlyResetActualValue() {
        return NumberFormatter.format(resetActualValue);
    }

    public long getLongLadderValue() {
        BigDecimal bigDecimalLadderValue = new BigDecimal(ladderValue);
        Log.i(TAG, "ladderValue returned:" + bigDecimalLadderValue);
        Log.i(TAG, "ladderValue returned:" + bigDecimalLadderValue.longValue());
        // longValue drops the fraction, so "12.9" yields 12.
        return bigDecimalLadderValue.longValue();
    }

    public BigDecimal getBigDecimalReward() {
        // Reward is the per-second income times 1200, e.g. 2.5 gives 3000.0.
        return (this.getBigDecimalIncomingSecond().multiply(new BigDecimal("1200")));
    }

    public String getFriendlyReward() {
        return NumberFormatter.format(this.getBigDecimalReward());
    }

    public BigDecimal getBigDecimalOrganizeReward(Integer multiplier) {
        // The multiplier is unboxed, so a null argument throws NullPointerException; e.g. income
        // 2.5 with multiplier 3 gives 7.5.
        return (this.getBigDecimalIncomingSecond().multiply(new BigDecimal(multiplier)));
    }

    public String getFriendlyOrganizeReward(Integer multiplier) {
        return NumberFormatter.format(this.getBigDecimalOrganizeReward(multiplier));
    }
}
