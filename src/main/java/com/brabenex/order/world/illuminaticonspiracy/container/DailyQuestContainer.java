/*
 * Plain holder pairing the daily quest rows with their description rows. Unlike the upgrade
 * containers, it has no reset. Its setters keep the lists they are given, so later changes to
 * those lists show through the getters.
 */
package com.brabenex.order.world.illuminaticonspiracy.container;

import com.brabenex.order.world.illuminaticonspiracy.bean.DailyQuest;
import com.brabenex.order.world.illuminaticonspiracy.bean.DailyQuestDescription;

import java.util.List;

public class DailyQuestContainer {

    private List<DailyQuest> dailyQuestList;

    private List<DailyQuestDescription> dailyQuestDescriptionList;

    public List<DailyQuest> getDailyQuestList() {
        return dailyQuestList;
    }

    public void setDailyQuestList(List<DailyQuest> dailyQuestList) {
        this.dailyQuestList = dailyQuestList;
    }

    public List<DailyQuestDescription> getDailyQuestDescriptionList() {
        return dailyQuestDescriptionList;
    }

    public void setDailyQuestDescriptionList(List<DailyQuestDescription> dailyQuestDescriptionList) {
        this.dailyQuestDescriptionList = dailyQuestDescriptionList;
    }


}
