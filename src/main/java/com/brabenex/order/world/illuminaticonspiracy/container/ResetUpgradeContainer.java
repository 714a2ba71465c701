/*
 * Holds the reset upgrade rows and their description rows. synchronize reads this container from
 * FastSave under "rul" and writes only its upgrade list to the database. Unlike the click and idle
 * containers, it has no reset method.
 */
package com.brabenex.order.world.illuminaticonspiracy.container;

import com.brabenex.order.world.illuminaticonspiracy.bean.ResetUpgrade;
import com.brabenex.order.world.illuminaticonspiracy.bean.ResetUpgradeDescription;

import java.util.List;

public class ResetUpgradeContainer {

    private List<ResetUpgrade> resetUpgradeList;

    private List<ResetUpgradeDescription> resetUpgradeDescriptionList;

    public List<ResetUpgrade> getResetUpgradeList() {
        return resetUpgradeList;
    }

    public void setResetUpgradeList(List<ResetUpgrade> resetUpgradeList) {
        this.resetUpgradeList = resetUpgradeList;
    }

    public List<ResetUpgradeDescription> getResetUpgradeDescriptionList() {
        return resetUpgradeDescriptionList;
    }

    public void setResetUpgradeDescriptionList(List<ResetUpgradeDescription> resetUpgradeDescriptionList) {
        this.resetUpgradeDescriptionList = resetUpgradeDescriptionList;
    }
}
