/*
 * Holds the click upgrades together with their description rows. It can also put every upgrade in
 * a container back to its starting state.
 */
package com.brabenex.order.world.illuminaticonspiracy.container;

import com.brabenex.order.world.illuminaticonspiracy.bean.ClickUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.ClickUpgradeDescription;

import java.util.List;

public class ClickUpgradeContainer {

    private List<ClickUpgrade> clickUpgradeList;

    private List<ClickUpgradeDescription> clickUpgradeDescriptionList;

    public List<ClickUpgrade> getClickUpgradeList() {
        return clickUpgradeList;
    }

    public void setClickUpgradeList(List<ClickUpgrade> clickUpgradeList) {
        this.clickUpgradeList = clickUpgradeList;
    }

    public List<ClickUpgradeDescription> getClickUpgradeDescriptionList() {
        return clickUpgradeDescriptionList;
    }

    public void setClickUpgradeDescriptionList(List<ClickUpgradeDescription> clickUpgradeDescriptionList) {
        this.clickUpgradeDescriptionList = clickUpgradeDescriptionList;
    }

    /**
     * Resets the upgrades of the container passed in, not this one, in place, and leaves the
     * description list untouched. Each upgrade gets its start price back, has its value and level
     * set to "0", and is disabled. The upgrade with id 1 is re-enabled, so id 1 ends "Y" and id 2
     * ends "N".
     */
    public void reset(ClickUpgradeContainer uc) {
        for ( ClickUpgrade upgrade: uc.getClickUpgradeList()) {
            upgrade.setPrice(upgrade.getStartPrice());
            upgrade.setActualValue("0");
            upgrade.setEnabled("N");
            // Disabling every upgrade first and then re-enabling id 1 leaves only the upgrade with
            // id 1 available after a reset.
            if (upgrade.getId().intValue()==1) {
                upgrade.setEnabled("Y");
            }
            upgrade.setActualLevel("0");
        }
    }
}
