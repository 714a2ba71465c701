/*
 * Holds the idle upgrades together with their description rows. It can also return every idle
 * upgrade in a container to its starting state.
 */
package com.brabenex.order.world.illuminaticonspiracy.container;

import com.brabenex.order.world.illuminaticonspiracy.bean.IdleUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.IdleUpgradeDescription;

import java.util.List;

public class IdleUpgradeContainer {

    private List<IdleUpgrade> idleUpgradeList;

    private List<IdleUpgradeDescription> idleUpgradeDescriptionList;

    public List<IdleUpgrade> getIdleUpgradeList() {
        return idleUpgradeList;
    }

    public void setIdleUpgradeList(List<IdleUpgrade> idleUpgradeList) {
        this.idleUpgradeList = idleUpgradeList;
    }

    public List<IdleUpgradeDescription> getIdleUpgradeDescriptionList() {
        return idleUpgradeDescriptionList;
    }

    public void setIdleUpgradeDescriptionList(List<IdleUpgradeDescription> idleUpgradeDescriptionList) {
        this.idleUpgradeDescriptionList = idleUpgradeDescriptionList;
    }

    /**
     * Works on the container passed in, not this one, changing its upgrades in place and leaving
     * descriptions alone. Every upgrade gets its start price back, and its value and level become
     * "0". Every upgrade is set to "N" except id 1, which ends "Y".
     */
    public void reset(IdleUpgradeContainer uc) {
        for ( IdleUpgrade upgrade: uc.getIdleUpgradeList()) {
            upgrade.setPrice(upgrade.getStartPrice());
            upgrade.setActualValue("0");
            upgrade.setEnabled("N");
            // The check runs after the blanket "N", so id 1 is the only idle upgrade left enabled
            // after a reset.
            if (upgrade.getId().intValue()==1) {
                upgrade.setEnabled("Y");
            }
            upgrade.setActualLevel("0");
        }
    }
}
