/*
 * Builds a compact snapshot of game progress. The constructor copies only the id, enabled flag and
 * actual level of each idle, click and reset upgrade into three lists of minified records, and
 * stores the user alongside them. Configurations are not filled by the constructor and stay null
 * until setConfigurations is called. The getters hand out the held lists themselves, so a caller
 * that edits a returned list changes this snapshot.
 */
package com.brabenex.order.world.illuminaticonspiracy.container.savegame;

import com.brabenex.order.world.illuminaticonspiracy.bean.ClickUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.Configuration;
import com.brabenex.order.world.illuminaticonspiracy.bean.IdleUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.ResetUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.User;
import com.brabenex.order.world.illuminaticonspiracy.container.savegame.model.MinifiedClickUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.container.savegame.model.MinifiedIdleUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.container.savegame.model.MinifiedResetUpgrade;

import java.util.ArrayList;
import java.util.List;

public class SaveGame {
    /**
     * Each list starts empty and gets one minified entry per source upgrade, kept in the order of
     * the source list; the setters can later swap in another list or null.
     */
    private List<MinifiedClickUpgrade> clickUpgradeList=new ArrayList<>();
    private List<MinifiedResetUpgrade> resetUpgradeList=new ArrayList<>();
    private List<MinifiedIdleUpgrade> idleUpgradeList=new ArrayList<>();

    private User user;

    /**
     * Has no initializer, so it is null until set, and toString then prints it as null.
     */
    private List<Configuration> configurations;

    /**
     * Each argument list must be non-null, because the for-each loops would throw
     * NullPointerException on null; an empty list just leaves the matching minified list empty.
     * The user is stored as given, even if null.
     */
    public SaveGame(List<ClickUpgrade> clickUpgrades, List<IdleUpgrade> idleUpgrades,List<ResetUpgrade> resetUpgrades, User user) {
        for(IdleUpgrade idleUpgrade:idleUpgrades){
            MinifiedIdleUpgrade idle=new MinifiedIdleUpgrade();
            idle.setId(idleUpgrade.getId());
            idle.setEnabled(idleUpgrade.getEnabled());
            idle.setActualLevel(idleUpgrade.getActualLevel());
            idleUpgradeList.add(idle);
        }

        for(ClickUpgrade clickUpgrade:clickUpgrades){
            MinifiedClickUpgrade click=new MinifiedClickUpgrade();
            click.setId(clickUpgrade.getId());
            click.setEnabled(clickUpgrade.getEnabled());
            click.setActualLevel(clickUpgrade.getActualLevel());
            clickUpgradeList.add(click);
        }

        for(ResetUpgrade resetUpgrade:resetUpgrades){
            MinifiedResetUpgrade reset=new MinifiedResetUpgrade();
            reset.setId(resetUpgrade.getId());
            reset.setEnabled(resetUpgrade.getEnabled());
            reset.setActualLevel(resetUpgrade.getActualLevel());
            resetUpgradeList.add(reset);
        }

        this.setUser(user);

    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<MinifiedClickUpgrade> getClickUpgradeList() {
        return clickUpgradeList;
    }

    /**
     * Replaces the list outright; passing null makes the getter return null and toString print
     * null.
     */
    public void setClickUpgradeList(List<MinifiedClickUpgrade> clickUpgradeList) {
        this.clickUpgradeList = clickUpgradeList;
    }

    public List<MinifiedIdleUpgrade> getIdleUpgradeList() {
        return idleUpgradeList;
    }

    public void setIdleUpgradeList(List<MinifiedIdleUpgrade> idleUpgradeList) {
        this.idleUpgradeList = idleUpgradeList;
    }

    public List<Configuration> getConfigurations() {
        return configurations;
    }

    public void setConfigurations(List<Configuration> configurations) {
        this.configurations = configurations;
    }

    public List<MinifiedResetUpgrade> getResetUpgradeList() {
        return resetUpgradeList;
    }

    public void setResetUpgradeList(List<MinifiedResetUpgrade> resetUpgradeList) {
        this.resetUpgradeList = resetUpgradeList;
    }

    @Override
    public String toString() {
        return "SaveGame{" +
                "clickUpgradeList=" + clickUpgradeList +
                ", resetUpgradeList=" + resetUpgradeList +
                ", idleUpgradeList=" + idleUpgradeList +
                ", user=" + user +
                ", configurations=" + configurations +
                '}';
    }
}
